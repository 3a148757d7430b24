/*
 * Forwards a swipe-to-refresh gesture to its owner with the sourceId fixed at construction, so one
 * owner can handle several layouts. The owner must stop the spinner itself, because nothing here
 * calls setRefreshing.
 */
package callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh listener that a binding creates: the refresh goes to the binding with the
 * number it was given.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final RefreshListenerOwner owner;
    private final int sourceId;

    public RefreshListener(RefreshListenerOwner owner, int sourceId) {
        this.owner = owner;
        this.sourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        owner._internalCallbackOnRefresh(sourceId);
    }

    /** The binding that handles the refresh. */
    public interface RefreshListenerOwner {
        void _internalCallbackOnRefresh(int sourceId);
    }
}
