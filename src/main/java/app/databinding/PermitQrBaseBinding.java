/*
 * Declares the views and variables of the permit QR screen: a spinner to pick a permit, a QR
 * image, expiry, status, info and title texts inside a ConstraintLayout. It also declares a permit
 * listener and a link opener, which the subclass sets through setVariable. The constructor passes
 * the component, root and field count to ViewDataBinding and stores the views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mainscreen.ItemsContainer;
import mainscreen.PbaOpener;

public abstract class PermitQrBaseBinding extends ViewDataBinding {
    public static final int layoutVersion = 0;

    // variables
    public ItemsContainer.PermitListener permitListener;
    /**
     * The subclass reads linkPresenter only when the expiry text is clicked, not during binding.
     */
    public PbaOpener linkPresenter;
    // views
    public final Spinner permitSpinner;
    public final ImageView qrImageView;
    public final TextView expiryText;
    public final TextView statusText;
    public final TextView infoText;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;

    public PermitQrBaseBinding(Object bindingComponent, View root, int localFieldCount
        , Spinner permitSpinner
        , TextView expiryDateTextView
        , ImageView qrImageView
        , TextView expiryText
        , TextView statusText
        , TextView infoText
        , TextView titleText
        , ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.permitSpinner = permitSpinner;
        this.qrImageView = qrImageView;
        this.expiryText = expiryText;
        this.statusText = statusText;
        this.infoText = infoText;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

}
