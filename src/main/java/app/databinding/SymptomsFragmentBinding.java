/*
 * Binds the symptoms layout, which has no data variables. The constructor locates the scroll view,
 * list and next button, passes them to the base class and schedules one rebind, whose
 * executeBindings only clears the dirty flag.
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

public class SymptomsFragmentBinding extends SymptomsBaseBinding {

    /**
     * Slots 1 and 2 are found by view id; slot 0, the scroll view, is found by its binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set, so pending work is reported until invalidateAll narrows the value to
     * 0x1.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.symptoms_recycler_view, 1);
        sViewsWithIds.put(R.id.btn_siguiente, 2);
    }

    public SymptomsFragmentBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SymptomsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the btn_siguiente view, is passed in as nextButton in the base.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (NestedScrollView) bindings[0]
            , (RecyclerView) bindings[1]
            );
            // Clearing the tag removes the binding tag that mapBindings used to find the scroll
            // view.
            this.scrollView.setTag(null);
        // Storing the binding on the root lets DataBindingUtil.getBinding return it from the view.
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
            // No variable is stored, and every id is reported as set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view takes data, so a rebind only resets the flag, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
