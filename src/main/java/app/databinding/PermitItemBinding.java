/*
 * Abstract binding for a permit list item, holding the item to show and the PbaOpener that handles
 * its add action.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import mainscreen.ItemsContainer;
import mainscreen.PbaOpener;

public abstract class PermitItemBinding extends ViewDataBinding {
    public static final int defaultVariableId = 0;
    public ItemsContainer.PermitItem permitItem;
    public PbaOpener viewModel;

    public PermitItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
