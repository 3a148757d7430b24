/*
 * Abstract binding for the notifications screen, holding its view model and the RecyclerView that
 * lists notifications. The static inflate builds the binding from the notifications_fragment
 * layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.galretix.R;
import ar.gob.galretix.flujos.notifications.NotificationsViewModel;

public abstract class NotificationsBinding extends ViewDataBinding {
    public static final int defaultVariableId = 0;
    public NotificationsViewModel viewModel;
    public final RecyclerView notificationsList;

    public NotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView notificationsList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationsList = notificationsList;
    }

    /** Inflates notifications_fragment, to be added to a parent later. */
    public static NotificationsBinding inflate(LayoutInflater inflater) {
        // The null parent and false attach flag mean the returned binding's root is not attached
        // to any parent; the caller must add it to its container.
        return DataBindingUtil.inflate(inflater, R.layout.notifications_fragment, null, false);
    }
}
