/*
 * The item arrives as Object, so its type is not checked against the list's element type.
 */
package listeners;

/**
 * Told when a row of a bound list is tapped.
 */
public interface ItemClickListener {
    void onItemClick(Object item);
}
