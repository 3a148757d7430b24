/*
 * Keeps the notifications screen in step with its view model. The refresh spinner follows the
 * loading flag, the list shows the notification items, and the empty-state text appears only when
 * the list is empty and nothing is loading. Field changes and setVariable only record dirty bits.
 * executeBindings snapshots those bits, registers the two observables in local slots 0 and 1,
 * works out the visibility of each view and pushes the results through ViewBindings. Pulls and
 * item taps come back through the two callback methods, which read whatever view model is current
 * at that moment.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ar.gob.galretix.R;
import ar.gob.galretix.data.local.modelo.LocalNotification;
import ar.gob.galretix.flujos.notifications.NotificationsViewModel;

import listeners.ItemClickListener;
import bindings.ViewBindings;
import callback.RefreshListener;
import callbacks.ItemListenerImpl;

/**
 * Binds the notifications screen: a swipe-to-refresh root, an empty-state text and the list.
 * Refresh and item clicks are routed through this object to whatever view model is current at that
 * moment.
 */
public class NotificationsBindingImpl extends NotificationsBinding implements ItemListenerImpl.ItemSelectionHandler, RefreshListener.RefreshListenerOwner {

    /**
     * Starts with every bit set so pending bindings are reported until invalidateAll narrows it to
     * 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final SwipeRefreshLayout mboundView0;
    /**
     * Its visibility is rewritten by executeBindings from the combined rule of an empty list and
     * no loading.
     */
    public final TextView emptyText;
    // listeners
    public final ItemClickListener mboundView1mNotificationsAdapter;
    /**
     * Built once with id 1 and attached to the refresh layout only when bit 0x8 is set.
     */
    public final SwipeRefreshLayout.OnRefreshListener mboundView0OnRefreshListener;

    /**
     * Forwards a pull-to-refresh to the view model. A refresh before a view model is set is
     * dropped.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        NotificationsViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onRefresh();
        }
    }

    /**
     * Forwards a clicked item to the view model. The item must be a LocalNotification or the cast
     * throws. Clicks before a view model is set are ignored.
     */
    @Override
    public final void onItemClicked(int sourceId, java.lang.Object callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        NotificationsViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClicked((LocalNotification) callbackArg_0);
        }
    }

    public NotificationsBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three bound slots: 0 is the refresh layout, 1 the list, 2 the empty text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private NotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is viewModel.loading, slot 1 is viewModel.notifications,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (SwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        // notificationsList is declared in the base and filled there from slot 1. Clearing its tag
        // here matches the handling of the other two bound views.
        this.notificationsList.setTag(null);
        // Tagging the root lets this binding be found again from its view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mboundView1mNotificationsAdapter = new ItemListenerImpl(this, 2);
        this.mboundView0OnRefreshListener = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full rebind and is the only bit that reattaches the refresh
                // listener. Other bits: 0x1 loading changed, 0x2 list changed, 0x4 view model
                // replaced.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the view model; any other id is rejected with false.
        if (5 == variableId) {
            // A null model is accepted. The next pass then reads loading as false and the list as
            // null, so the spinner stops, the empty text is hidden and the list stays visible with
            // null items.
            this.viewModel = (NotificationsViewModel) variable;
            synchronized(this) {
                // Bit 0x4 falls inside both the 0xd and the 0xe masks, so a new model re-reads
                // both loading and the list.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading flag and slot 1 the notification list; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelNotifications((ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // field id 0 stands for any property
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies inside 0xd, so the spinner is updated. The empty text is also
                    // recomputed, because every bit lies inside 0xf.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotifications(ObservableArrayList ViewModelNotifications, int fieldId) {
        // field id 0 stands for any property
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies inside 0xe, so the next pass re-checks emptiness, list
                    // visibility and the adapter items.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during this pass marks
        // a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.notifications
        ObservableArrayList<LocalNotification> userNotificationsViewModelGetNotifications = null;
        // viewModel.notifications.isEmpty()
        boolean viewModelEmpty = false;
        // !viewModel.notifications.isEmpty()
        boolean viewModelEmptyNot = false;
        // viewModel.loading.get()
        boolean viewModelLoading = false;
        // viewModel
        NotificationsViewModel viewModel = this.viewModel;
        // viewModel.loading
        ObservableBoolean viewModelLoadingViewModelLoading = null;

        // 0xf covers every input. 0xd (0x1|0x4|0x8) covers what depends on loading, and 0xe
        // (0x2|0x4|0x8) covers what depends on the list.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoadingViewModelLoading = viewModel.getLoading();
                        }
                        // Registering null drops whatever loading observable slot 0 watched
                        // before, so a model that has been replaced or cleared no longer marks
                        // this binding dirty.
                        updateRegistration(0, viewModelLoadingViewModelLoading);

                        if (viewModelLoadingViewModelLoading != null) {
                            // read viewModel.loading.get()
                            viewModelLoading = viewModelLoadingViewModelLoading.get();
                        }
                }


            if (viewModel != null) {
                // read viewModel.notifications
                userNotificationsViewModelGetNotifications = viewModel.getNotifications();
            }
            // Slot 1 is re-registered on any dirty bit, even one that concerns only loading, so it
            // always follows the current model's list.
            updateRegistration(1, userNotificationsViewModelGetNotifications);


                    // A null list counts as non-empty, so the list stays visible and the empty
                    // text hidden.
                    if (userNotificationsViewModelGetNotifications != null) {
                        // read viewModel.notifications.isEmpty()
                        viewModelEmpty = userNotificationsViewModelGetNotifications.isEmpty();
                    }
                // Bits 0x20 (empty) and 0x10 (non-empty) exist only in this local copy. 0x20
                // decides below whether loading must be read.
                if((dirtyFlags & 0xfL) != 0) {
                    // Example: with flags 0x1 and an empty list, 0x20 is set, so loading is read
                    // again below and the empty text follows it. With three items, 0x10 is set
                    // instead and the empty text is forced hidden without reading loading.
                    if(viewModelEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    // read !viewModel.empty
                    viewModelEmptyNot = !viewModelEmpty;
                }
        }
        // read !viewModel.loading
        boolean viewModelLoadingNot = false;
        // Loading is read again only for an empty list, since the empty text depends on it just
        // then. Example: flags 0x2 with an empty list still read loading although 0xd is clear.
        if ((dirtyFlags & 0x20L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoadingViewModelLoading = viewModel.getLoading();
                }
                // When a 0xd bit was present, this reads the same loading observable a second
                // time. When only 0x2 was set, this is the first read of loading in the pass.
                updateRegistration(0, viewModelLoadingViewModelLoading);


                if (viewModelLoadingViewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoading = viewModelLoadingViewModelLoading.get();
                }
            // read !viewModel.loading
            viewModelLoadingNot = !viewModelLoading;
        }

        // read viewModel.empty ? !viewModel.loading : false
        boolean viewModelEmptyViewModelLoadingNotBooleanFalse = false;
        if ((dirtyFlags & 0xfL) != 0) {

                // The empty text shows only for an empty list that is not loading. Empty and not
                // loading gives visible; empty and loading gives hidden.
                viewModelEmptyViewModelLoadingNotBooleanFalse = ((viewModelEmpty) ? (viewModelLoadingNot) : false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The spinner is written only for 0x1, 0x4 or 0x8. A pass started only by a list
            // change leaves the spinner alone, even if loading was read for the empty text.
            this.mboundView0.setRefreshing(viewModelLoading);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnRefreshListener(this.mboundView0OnRefreshListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // This runs on any input change, because both the list size and the loading flag feed
            // the value.
            ViewBindings.setVisible(this.emptyText, viewModelEmptyViewModelLoadingNotBooleanFalse);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The list is hidden only when it is known to be empty, so a null list leaves it
            // visible.
            ViewBindings.setVisible(this.notificationsList, viewModelEmptyNot);
            // The list is rebound with the item layout and click adapter whenever the list or view
            // model changes.
            ViewBindings.setItems(this.notificationsList, userNotificationsViewModelGetNotifications, R.layout.notifications_item, this.mboundView1mNotificationsAdapter);
        }
    }
}
