/*
 * Binds a single MaterialTextView to an ItemsContainer.TextItem and shows the item's string
 * resource as HTML. Setting the item with variable id 2 marks bit 0x1 and invalidateAll marks 0x2;
 * either bit makes executeBindings reload the text. Nothing is observed, so a change inside the
 * item needs a new setVariable call to appear.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ar.gob.galretix.R;
import com.google.android.material.textview.MaterialTextView;
import mainscreen.ItemsContainer;

public class TextItemBindingImpl extends TextItemBinding  {

    public final MaterialTextView textItem1;

    public TextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot with no id map; slot 0 becomes textItem1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private TextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.textItem1 = (MaterialTextView) bindings[0];
        this.textItem1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 2 is accepted, and a value that is not a TextItem throws ClassCastException; any
        // other id returns false.
        if (2 == variableId) {
            this.textItem = (ItemsContainer.TextItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
        ItemsContainer.TextItem textItem = this.textItem;
        int textItemTextRes = 0;
        Spanned rtextViewAndroidTextHtmlFromHtmlTextItemTextRes = null;

        // Both the first full rebind and any item change re-resolve the string. textRes comes from
        // the item; with no item the text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (textItem != null) {
                    textItemTextRes = textItem.textRes;
                }
                // Example: an item with a non-zero textRes has that string read through the root
                // view's context and parsed as HTML, so tags in the resource become styled spans.
                rtextViewAndroidTextHtmlFromHtmlTextItemTextRes = textItemTextRes != 0 ? Html.fromHtml(getRoot().getContext().getString(textItemTextRes)) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textItem1, rtextViewAndroidTextHtmlFromHtmlTextItemTextRes);
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
