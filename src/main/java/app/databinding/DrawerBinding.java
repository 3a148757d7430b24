/*
 * Abstract binding for the drawer layout that holds the view model and the views its
 * implementation writes to or listens on. The constructor receives seventeen views in layout order
 * but keeps only eight of them as fields. DrawerBindingImpl passes these views from its mapped
 * bindings array and supplies setViewModel, which is the only way the view model gets set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ar.gob.galretix.flujos.pantallaprincipal.drawer.DrawerViewModel;

public abstract class DrawerBinding extends ViewDataBinding {
    public static final int variableId = 0;
    /**
     * Stays null until setViewModel assigns it; DrawerBindingImpl reads it on every rebind and
     * every click, and treats null as nothing to show or call.
     */
    public DrawerViewModel viewModel;
    public final TextView DNIText;
    public final TextView fullNameText;
    public final TextView logoutText;
    public final TextView addressText;
    public final TextView editInfoText;
    public final ImageView closeIcon;
    public final TextView phoneText;
    public final ConstraintLayout rootView;

    public DrawerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView DNIText
        , TextView dniLabel
        , TextView fullNameText
        , TextView logoutText
        , TextView addressLabel
        , TextView addressText
        , TextView editInfoText
        , ImageView homeIcon
        , ImageView logoutIcon
        , ImageView closeIcon
        , ImageView profileIcon
        , ImageView phoneIcon
        , TextView phoneLabel
        , TextView phoneText
        , LinearLayout menuLayout
        , ConstraintLayout rootView
        , View viewDrawer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.DNIText = DNIText;
        this.fullNameText = fullNameText;
        this.logoutText = logoutText;
        this.addressText = addressText;
        this.editInfoText = editInfoText;
        this.closeIcon = closeIcon;
        this.phoneText = phoneText;
        this.rootView = rootView;
    }

    public abstract void setViewModel(DrawerViewModel viewModel);
}
