package adapters;

/**
 * Told when a row of a bound list is tapped.
 */
public interface HomeItemAdapter {
    void onItemClick(Object item);
}
