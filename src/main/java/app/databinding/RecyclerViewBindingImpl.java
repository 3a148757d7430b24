package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.galretix.R;

/**
 * This binding has no expressions. h() only clears the pending bits.
 */
public class RecyclerViewBindingImpl extends RecyclerViewBinding {

    public long mDirtyFlags = -1L;

    public RecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There is one slot, and it holds the RecyclerView itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private RecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        q();
    }

    @Override
    public void h() {
        // Nothing to push to views; this only resets the bits so m() reports no pending work.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean m() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void q() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean D(int variableId, Object value) {
        // Returns true for every variable id and value.
        return true;
    }

    @Override
    public boolean w(int localFieldId, Object observable, int fieldId) {
        return false;
    }
}
