/*
 * Binds a layout made of a title, a RecyclerView and a next button inside a NestedScrollView, and
 * no data variables. The constructor maps four view slots, hands them to the base class and marks
 * the binding dirty. executeBindings then only clears that flag, because no view takes a value
 * from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.galretix.R;

import com.google.android.material.textview.MaterialTextView;

public class AntecedentsFragmentBinding extends AntecedentsFragmentBaseBinding {

    /**
     * Slots 1 to 3 are found by these view ids; slot 0, the NestedScrollView, is found by its
     * binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.antecedents_recycler_view, 2);
        sViewsWithIds.put(R.id.btn_siguiente, 3);
    }

    public AntecedentsFragmentBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AntecedentsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (NestedScrollView) bindings[0]
            , (MaterialTextView) bindings[1]
            );
            // Clearing the tag removes the binding tag that mapBindings used to locate the scroll
            // view.
            this.scrollView.setTag(null);
        // Storing the binding on the root lets DataBindingUtil.getBinding return it later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // No variable field exists here, so every id returns true and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag is all a rebind does, and it makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
