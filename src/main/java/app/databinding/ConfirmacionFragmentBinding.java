/*
 * Maps the confirmation layout into the base class's fields and uses a single dirty-flag word to
 * track whether a rebind is pending. invalidateAll sets the flag and asks for a rebind,
 * hasPendingBindings reports the flag, and executeBindings clears it. Because no view is updated
 * along the way, this binding never changes what the views display.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.gob.galretix.R;
import ar.gob.galretix.flujos.autodiagnostico.AutodiagnosticoViewModel;

import com.google.android.material.textview.MaterialTextView;

/**
 * Accepts one variable (id 5) that no view uses. executeBindings only clears the flags.
 */
public class ConfirmacionFragmentBinding extends ConfirmacionBaseBinding {

    /**
     * Values are slots in the bindings array; slot 0 is the root scroll view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, and the constructor's invalidateAll replaces that with 0x2 once the fields are
     * set.
     */
    public long mDirtyFlags = -1L;
    static {
        // mapBindings matches each of these ids against the layout and stores the view it finds at
        // the given slot.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_temperatura, 2);
        sViewsWithIds.put(R.id.tv_sintomas, 3);
        sViewsWithIds.put(R.id.tv_antecedentes, 4);
        sViewsWithIds.put(R.id.btn_reset, 5);
        sViewsWithIds.put(R.id.btn_siguiente, 6);
    }

    public ConfirmacionFragmentBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots, 0 to 6: the root plus one per id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ConfirmacionFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: slot 5 goes in as resetButton
        // and slot 6 as nextButton.
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[5]
            , (TextView) bindings[6]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (MaterialTextView) bindings[1]
            );
            // Only the root scroll view has its tag cleared. The root is then tagged with this
            // binding so the binding can be found again from the view.
            this.scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every field is set, so the first rebind works on a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; no other bit is ever set here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so it sees the value left by the latest
            // invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // A value of another type throws ClassCastException here; null is accepted.
        if (5 == variableId) {
            // only type-checked; no view is bound to it
            AutodiagnosticoViewModel viewModel = (AutodiagnosticoViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so no change is ever
        // reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with invalidateAll's write, so a later invalidation is
            // not lost.
            mDirtyFlags = 0;
        }
    }
}
