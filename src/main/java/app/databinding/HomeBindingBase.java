/*
 * Abstract base for the home binding that holds only the view model reference and forwards the
 * component, root view and observable slot count to `ViewDataBinding`.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ar.gob.galretix.flujos.pantallaprincipal.home.HomeViewModel;

public abstract class HomeBindingBase extends ViewDataBinding {

    public HomeViewModel viewModel;
    public static final int VIEW_MODEL_ID = 0;

    public HomeBindingBase(Object component, View rootView, int count) {
        super(component, rootView, count);

    }

}
