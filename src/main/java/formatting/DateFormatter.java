/*
 * Rewrites year-month-day dates as day/month/year by cutting fixed positions. The pattern checks
 * only for digits, so an impossible date such as 2021-13-45 still becomes 45/13/2021.
 */
package formatting;

/**
 * Formats the server's dates for the screen.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    /** "2021-12-31" gives "31/12/2021"; a text of another form is returned as it is, null as "". */
    public static String formatDate(String date) {
        if (date == null) {
            return "";
        }
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return date;
        }
        return date.substring(8) + "/" + date.substring(5, 7) + "/" + date.substring(0, 4);
    }
}
