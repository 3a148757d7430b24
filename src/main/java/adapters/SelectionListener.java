/*
 * Adapts the widget selection callback to a typed ItemSelectedListener by handing it the adapter's
 * item at the chosen position; when the selection is cleared, nothing is passed on.
 */
package adapters;

import android.widget.AdapterView;
import android.view.View;

import listeners.ItemSelectedListener;

/**
 * Passes the element picked in a spinner (or other adapter view) on to a listener.
 */
public final class SelectionListener<T> implements AdapterView.OnItemSelectedListener {
    private final ItemSelectedListener<T> listener;

    public SelectionListener(ItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast is unchecked, so an item of the wrong type fails only where the listener uses
        // it as its concrete type.
        listener.onItemSelected((T) parent.getItemAtPosition(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
