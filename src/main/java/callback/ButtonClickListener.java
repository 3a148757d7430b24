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

    /** Bindings handle the click under one of these names. */
    public interface ClickListenerOwner {
        default void _internalCallbackOnClick(int sourceId, View view) {
            onClick(sourceId, view);
        }

        default void onClick(int sourceId, View view) {
            _internalCallbackOnLinkClick(sourceId, view);
        }

        default void _internalCallbackOnLinkClick(int sourceId, View view) {
        }
    }
}
