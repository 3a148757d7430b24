/*
 * Forwards a view click to its owner together with the sourceId fixed at construction. One owner
 * can serve many views this way and tell them apart by that number.
 */
package callback;

import android.view.View;

/**
 * A click listener that a binding creates for one of its views: the click goes to the binding
 * (its owner) with the number it was given.
 */
public final class ButtonClickListener implements View.OnClickListener {
    private final ClickListenerOwner owner;
    private final int sourceId;

    public ButtonClickListener(ClickListenerOwner owner, int sourceId) {
        this.owner = owner;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        owner._internalCallbackOnClick(sourceId, view);
    }

    /** The binding that handles the click. */
    public interface ClickListenerOwner {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
