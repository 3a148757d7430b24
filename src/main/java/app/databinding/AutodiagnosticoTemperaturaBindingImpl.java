/*
 * Binds a temperature self-diagnosis screen that embeds three included tip rows as child
 * ConsejoItemBinding objects. It maps fourteen view slots, registers each child as contained by
 * this binding, and forwards the lifecycle owner, rebinds and pending checks to all three
 * children. Pending work is a bit mask in mDirtyFlags, read and written under synchronized(this).
 * Child change notifications set the low bits, and invalidateAll sets 0x10. The 0x10 bit is the
 * only one that writes view content: each child's fixed subtitle and title. The view model passed
 * to setViewModel is accepted but never stored or bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ar.gob.galretix.R;
import ar.gob.galretix.flujos.autodiagnostico.AutodiagnosticoViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class AutodiagnosticoTemperaturaBindingImpl extends AutodiagnosticoTemperaturaBinding {

    /**
     * Sized 14 to match the slot count given to mapBindings; index 1 is the only entry that gets
     * include data.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor's
     * invalidateAll replaces the mask with 0x10.
     */
    public long mDirtyFlags = -1L;

    static {
        // Los tres consejos incluidos dentro de la vista 1
        String[] includes1 = new String[]{"item_consejo_medir_temperatura", "item_consejo_medir_temperatura", "item_consejo_medir_temperatura"};
        sIncludes.layouts[1] = includes1;
        // The indexes {2, 3, 4} are the slots in the bindings array where the three includes land,
        // in the same order as the layouts and layoutIds entries, so the three arrays must stay
        // the same length.
        sIncludes.indexes[1] = new int[]{2, 3, 4};
        sIncludes.layoutIds[1] = new int[]{
                R.layout.item_consejo_medir_temperatura,
                R.layout.item_consejo_medir_temperatura,
                R.layout.item_consejo_medir_temperatura
        };

        // Each entry maps a view id to the bindings slot the constructor casts, e.g.
        // et_temperatura lands in slot 9 and is cast to TextInputEditText; slot numbers and casts
        // must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.autodiag_desc, 5);
        sViewsWithIds.put(R.id.tv_temperatura_corporal_label, 6);
        sViewsWithIds.put(R.id.btn_decrementar, 7);
        sViewsWithIds.put(R.id.tv_temperatura_actual, 8);
        sViewsWithIds.put(R.id.et_temperatura, 9);
        sViewsWithIds.put(R.id.btn_incrementar, 10);
        sViewsWithIds.put(R.id.tv_consejos_medir_temperatura, 11);
        sViewsWithIds.put(R.id.tv_mas_info, 12);
        sViewsWithIds.put(R.id.btn_siguiente, 13);
    }

    public AutodiagnosticoTemperaturaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 14-element array using the
        // include and id tables, which the private constructor then unpacks by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AutodiagnosticoTemperaturaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three included bindings handled in
        // onFieldChange().
        super(bindingComponent, root, 3, (MaterialTextView) bindings[5], (ImageView) bindings[7], (ImageView) bindings[10], (TextView) bindings[13],
                (ConsejoItemBinding) bindings[3], (ConsejoItemBinding) bindings[4], (ConsejoItemBinding) bindings[2],
                (TextInputEditText) bindings[9], (NestedScrollView) bindings[0], (MaterialTextView) bindings[11], (MaterialTextView) bindings[12],
                (TextInputLayout) bindings[8], (MaterialTextView) bindings[6]);
        // Each child is registered as contained by this binding only if its slot was filled.
        ViewDataBinding includedDos = consejoDos;
        if (includedDos != null) {
            setContainedBinding(includedDos);
        }
        ViewDataBinding includedTres = consejoTres;
        if (includedTres != null) {
            setContainedBinding(includedTres);
        }
        ViewDataBinding includedUno = consejoUno;
        if (includedUno != null) {
            setContainedBinding(includedUno);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Clears the tag that was used to locate this view during mapping, as was done for the
        // layout in slot 1.
        scrollContainer.setTag(null);
        // Tagging the root with R.id.dataBinding lets the library find this binding again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int id) {
        // Local fields 0, 1 and 2 map to bits 0x1, 0x2 and 0x4; any other id is reported as
        // unhandled.
        switch (localFieldId) {
            case 0:
                return onChangeConsejo((ConsejoItemBinding) observable, id, 0x1L);
            case 1:
                return onChangeConsejo((ConsejoItemBinding) observable, id, 0x2L);
            case 2:
                return onChangeConsejo((ConsejoItemBinding) observable, id, 0x4L);
        }
        return false;
    }

    /**
     * Only id 0, a change of the whole child object, marks the bit and returns true; any other
     * property id is ignored and causes no parent rebind.
     */
    private boolean onChangeConsejo(ConsejoItemBinding consejo, int id, long flag) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // All three children get the same owner as this binding, so observers in the children
        // follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        consejoUno.setLifecycleOwner(lifecycleOwner);
        consejoDos.setLifecycleOwner(lifecycleOwner);
        consejoTres.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 5 is the only variable this layout accepts; returning false for any other id tells
        // the caller the variable does not belong here.
        if (5 == variableId) {
            setViewModel((AutodiagnosticoViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AutodiagnosticoViewModel viewModel) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared in one locked step, so a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x10 is only set by invalidateAll(), so the tip texts and the numbers "1", "2" and
        // "3" are written once per full rebind. Bits 0x1 to 0x4 never rewrite them.
        if ((dirtyFlags & 0x10L) != 0) {
            // Textos fijos de los consejos incluidos
            ConsejoItemBinding consejoDos = this.consejoDos;
            consejoDos.setSubtitle(getRoot().getResources().getString(R.string.consejo_dos_temperatura));
            consejoDos.setTitle("2");
            ConsejoItemBinding consejoTres = this.consejoTres;
            consejoTres.setSubtitle(getRoot().getResources().getString(R.string.consejo_tres_temperatura));
            consejoTres.setTitle("3");
            ConsejoItemBinding consejoUno = this.consejoUno;
            consejoUno.setSubtitle(getRoot().getResources().getString(R.string.consejo_uno_temperatura));
            consejoUno.setTitle("1");
        }

        // Runs on every pass, whichever bit was set; each child then binds its own pending
        // changes.
        executeBindingsOn(consejoUno);
        executeBindingsOn(consejoDos);
        executeBindingsOn(consejoTres);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending if this mask is nonzero or if any child has pending bindings, returning
        // on the first hit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (consejoUno.hasPendingBindings()) {
            return true;
        }
        if (consejoDos.hasPendingBindings()) {
            return true;
        }
        if (consejoTres.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any child bits, because the children are
            // invalidated right after and rebind fully; requestRebind then schedules the pass.
            mDirtyFlags = 0x10L;
        }
        consejoUno.invalidateAll();
        consejoDos.invalidateAll();
        consejoTres.invalidateAll();
        requestRebind();
    }
}
