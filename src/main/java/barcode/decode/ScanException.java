/*
 * Checked exception for scan failures, with constructors that take no detail, a checked message,
 * or a cause.
 */
package barcode.decode;

import checks.Preconditions;

public final class ScanException extends Exception {

    public ScanException() {
    }

    /**
     * Any variant value other than 1 to 3 passes the message through unchecked, null included.
     */
    public ScanException(String message, int variant) {
        super(checkMessage(message, variant));
    }

    public ScanException(Throwable cause) {
        super(cause);
    }

    // Variants 1 to 3 check the message first, each under its own parameter name
    private static String checkMessage(String message, int variant) {
        if (variant == 1) {
            Preconditions.checkNotNull(message, "str");
        } else if (variant == 2) {
            Preconditions.checkNotNull(message, "msg");
        } else if (variant == 3) {
            Preconditions.checkNotNull(message, "s");
        }
        return message;
    }

}
