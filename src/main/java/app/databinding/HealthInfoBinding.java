/*
 * Abstract base binding that keeps a public HealthInfoViewModel slot and passes the binding
 * component, root view and local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ar.gob.galretix.flujos.pantallaprincipal.info.HealthInfoViewModel;

public abstract class HealthInfoBinding extends ViewDataBinding {

    public static final int NONE;

    public HealthInfoViewModel viewModel;

    static {
        NONE = 0;
    }

    public HealthInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
