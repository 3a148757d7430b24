/*
 * Binds one permit row: the item's label resource and highlighted flag drive three text views, and
 * a tap on the add text hands the item's permit to the PbaOpener. Setting the item marks bit 0x1
 * and setting the opener marks bit 0x2. executeBindings redraws when the item bit or the
 * full-rebind bit is set, and attaches the click listener only once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.gob.galretix.R;
import bindings.ViewBindings;
import callback.ButtonClickListener;
import mainscreen.ItemsContainer;
import mainscreen.PbaOpener;

public class PermitItemBindingImpl extends PermitItemBinding  implements ButtonClickListener.ClickListenerOwner {

    public final TextView labelText;
    public final TextView colorText;
    public final TextView addPermitText;
    public final View.OnClickListener mCallback1;

    public PermitItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots with no id map: the root LinearLayout at 0 and the three text views at 1 to
        // 3. The local field count is 0 because nothing is observed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private PermitItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.colorText = (TextView) bindings[2];
        this.colorText.setTag(null);
        this.addPermitText = (TextView) bindings[3];
        this.addPermitText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        mCallback1 = new ButtonClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Id 2 stores the item and id 3 stores the opener; any other id returns false without
        // touching state.
        if (2 == variableId) {
            this.permitItem = (ItemsContainer.PermitItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            if (3 != variableId) {
                return false;
            }
            this.viewModel = (PbaOpener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // An opener change alone (bit 0x2) redraws nothing, because the opener is read only when
        // the add text is clicked.
        ItemsContainer.PermitItem permitItem = this.permitItem;
        boolean permitItemHighlighted = false;
        int permitItemLabelRes = 0;
        int roPermitItemHighlightedColor = 0;

        // Mask 0x5 covers an item change and the full rebind. With a null item, the label resource
        // stays 0 and highlighted stays false.
        if ((dirtyFlags & 0x5L) != 0) {
                if (permitItem != null) {
                    permitItemLabelRes = permitItem.labelRes;
                    permitItemHighlighted = permitItem.highlighted;
                }

                if ((dirtyFlags & 0x5L) != 0) {
                        if (permitItemHighlighted) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                }

                // Example: with highlighted true, colorText gets R.color.covid_azul and true is
                // passed to setVisible for addPermitText; with false, it gets R.color.covid_fucsia
                // and false is passed. The colour is resolved through colorText's context.
                roPermitItemHighlightedColor = getColorFromResource(colorText, permitItemHighlighted ? R.color.covid_azul : R.color.covid_fucsia);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindings.setTextRes(this.labelText, permitItemLabelRes);
            this.colorText.setTextColor(roPermitItemHighlightedColor);
            ViewBindings.setVisible(this.addPermitText, permitItemHighlighted);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.addPermitText.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        ItemsContainer.PermitItem permitItem = this.permitItem;
        PbaOpener viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNullPermitItemJavaLangObjectNull = (viewModel) != (null) && (permitItem) != (null);
        if (viewModelJavaLangObjectNullPermitItemJavaLangObjectNull) {
            viewModel.addNewPermit(permitItem.permit);
        }
    }

    /**
     * All bits are set until invalidateAll sets 0x4. Bit 0x1 is the item, 0x2 the opener and 0x4 a
     * full rebind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
