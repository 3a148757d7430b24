/*
 * Turns a row tap from a bound list into a call on its handler, adding the sourceId given at
 * construction. One handler can then tell which list the item came from; the item stays an untyped
 * Object.
 */
package callbacks;

import listeners.ItemClickListener;

/**
 * A row-tap listener that a binding hands to its list: the tapped item goes to the binding with
 * the number it was given.
 */
public final class ItemListenerImpl implements ItemClickListener {
    private final ItemSelectionHandler handler;
    private final int sourceId;

    public ItemListenerImpl(ItemSelectionHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onItemClick(Object item) {
        handler.onItemClicked(sourceId, item);
    }

    /** The binding that handles the tap. */
    public interface ItemSelectionHandler {
        void onItemClicked(int sourceId, Object item);
    }
}
