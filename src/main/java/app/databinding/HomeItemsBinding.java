/*
 * Binds the view model's item list into a RecyclerView and sends item selections back to the view
 * model. `setVariable` with id 5 stores the view model and sets bit 2. `executeBindings` then
 * fetches `getItems()`, observes it in slot 0, and passes it to `ViewBindings.setItems` together
 * with the `fragment_home_item` layout and one shared click listener. A change reported for the
 * observed list sets bit 1 through `onFieldChange`, so the next pass hands the list over again.
 * Clicks come back through `ItemListenerImpl` to `onItemClicked`, which forwards the item to the
 * view model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.galretix.R;
import ar.gob.galretix.flujos.pantallaprincipal.home.HomeViewModel;

import callbacks.ItemListenerImpl;

import listeners.ItemClickListener;
import bindings.ViewBindings;

import home.HomeItem;

public class HomeItemsBinding extends HomeBindingBase implements ItemListenerImpl.ItemSelectionHandler {

    public final RecyclerView recyclerView;

    public long dirtyFlags = -1L;
    public final ItemClickListener itemClickListener;

    public HomeItemsBinding(DataBindingComponent component, View rootView) {
        // There is only one slot and no id map, so slot 0 must be the tagged RecyclerView.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 1, null, null));
    }

    private HomeItemsBinding(DataBindingComponent component, View rootView, Object[] args) {
        super(component, rootView, 1);

        recyclerView = ((RecyclerView) args[0]);
        recyclerView.setTag(null);

        rootView.setTag(R.id.dataBinding, this);
        // Selections come back through onItemClicked; the same object is the listener passed
        // to setItems.
        itemClickListener = new ItemListenerImpl(this, 1);
        // Sets bit 4 and schedules the first pass, so `setItems` runs once even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {

        // Id 5 is the only variable handled, and any other id returns false.
        if (5 == variableId) {
            viewModel = ((HomeViewModel) value);

            synchronized (this) {
                dirtyFlags |= 2L;
            }

            notifyPropertyChanged(5);
            requestRebind();
            return true;
        }

        return false;
    }

    @Override
    public final void onItemClicked(int view, Object model) {

        HomeViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;

        // A click that arrives before a view model is set is dropped.
        if (hasViewModel) {

            // The clicked model must be a `HomeItem`; anything else fails the cast with a
            // `ClassCastException`.
            viewModel.onElementSelected(((HomeItem) model));

        }
    }

    @Override
    public void executeBindings() {
        long dirtyMasked;
        synchronized (this) {
            dirtyMasked = dirtyFlags;
            // Taking the bits and clearing them under the lock keeps changes made during the pass
            // for a later pass.
            dirtyFlags = 0L;
        }
        ObservableArrayList homeItemList;

        homeItemList = null;
        long flagMask = 7L;

        if ((dirtyMasked & flagMask) != 0L) {

            HomeViewModel model = viewModel;
            if (model != null) {
                homeItemList = model.getItems();
            } else {
                homeItemList = null;
            }
            // Observing the list in slot 0 routes its change notifications to `onFieldChange`.
            updateRegistration(0, homeItemList);
        }
        if ((dirtyMasked & flagMask) != 0L) {

            // This call also runs when `homeItemList` is null, that is when no view model is set.
            ViewBindings.setItems(recyclerView, homeItemList, R.layout.fragment_home_item, itemClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int id, Object value, int flags) {
        switch (id) {
            case 0:
                return onChangeViewModelItems(((ObservableArrayList) value), flags);
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableArrayList items, int flags) {

        // A non-zero `flags` value is reported as not handled and sets no dirty bit.
        if (flags != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 1L;
            return true;
        }
    }
}
