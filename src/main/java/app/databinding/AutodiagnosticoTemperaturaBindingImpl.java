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

/**
 * Temperature screen binding. It fills the three included tip bindings with fixed titles and
 * numbers.
 */
public class AutodiagnosticoTemperaturaBindingImpl extends AutodiagnosticoBinding2 {

    /**
     * 14 slots, matching the count given to mapBindings and the highest index used, 13.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // Los tres consejos incluidos dentro de la vista 1
        String[] includes1 = new String[]{"item_consejo_medir_temperatura", "item_consejo_medir_temperatura", "item_consejo_medir_temperatura"};
        sIncludes.layouts[1] = includes1;
        // Slots 2, 3 and 4 receive the included bindings. The constructor passes them on so that
        // slot 2 is consejoUno, 3 is consejoDos and 4 is consejoTres.
        sIncludes.indexes[1] = new int[]{2, 3, 4};
        sIncludes.layoutIds[1] = new int[]{
                R.layout.item_consejo_medir_temperatura,
                R.layout.item_consejo_medir_temperatura,
                R.layout.item_consejo_medir_temperatura
        };

        // Views found by id fill slots 5 to 13. Slot 0 is the scroll root and slot 1 the layout
        // holding the tips.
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
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AutodiagnosticoTemperaturaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three included bindings handled in w().
        super(bindingComponent, root, 3, (MaterialTextView) bindings[5], (ImageView) bindings[7], (ImageView) bindings[10], (TextView) bindings[13],
                (ItemConsejoMedirTemperaturaBinding) bindings[3], (ItemConsejoMedirTemperaturaBinding) bindings[4], (ItemConsejoMedirTemperaturaBinding) bindings[2],
                (TextInputEditText) bindings[9], (NestedScrollView) bindings[0], (MaterialTextView) bindings[11], (MaterialTextView) bindings[12],
                (TextInputLayout) bindings[8], (MaterialTextView) bindings[6]);
        // Each include is linked back to this binding as its container.
        ViewDataBinding includedDos = consejoDos;
        if (includedDos != null) {
            includedDos.mContainingBinding = this;
        }
        ViewDataBinding includedTres = consejoTres;
        if (includedTres != null) {
            includedTres.mContainingBinding = this;
        }
        ViewDataBinding includedUno = consejoUno;
        if (includedUno != null) {
            includedUno.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        scrollContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        q();
    }

    @Override
    public boolean w(int localFieldId, Object observable, int id) {
        switch (localFieldId) {
            case 0:
                return onChangeConsejo((ItemConsejoMedirTemperaturaBinding) observable, id, 0x1L);
            case 1:
                return onChangeConsejo((ItemConsejoMedirTemperaturaBinding) observable, id, 0x2L);
            case 2:
                return onChangeConsejo((ItemConsejoMedirTemperaturaBinding) observable, id, 0x4L);
        }
        return false;
    }

    private boolean onChangeConsejo(ItemConsejoMedirTemperaturaBinding consejo, int id, long flag) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public void C(LifecycleOwner lifecycleOwner) {
        super.C(lifecycleOwner);
        consejoUno.C(lifecycleOwner);
        consejoDos.C(lifecycleOwner);
        consejoTres.C(lifecycleOwner);
    }

    @Override
    public boolean D(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Other ids return false.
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
    public void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x10 is only set by q(), so the titles and the subtitles "1", "2" and "3" are
        // written once per full rebind. Bits 0x1 to 0x4 never rewrite them.
        if ((dirtyFlags & 0x10L) != 0) {
            // Textos fijos de los consejos incluidos
            ItemConsejoMedirTemperaturaBinding consejoDos = this.consejoDos;
            consejoDos.setTitle(this.mRoot.getResources().getString(R.string.consejo_dos_temperatura));
            consejoDos.setSubtitle("2");
            ItemConsejoMedirTemperaturaBinding consejoTres = this.consejoTres;
            consejoTres.setTitle(this.mRoot.getResources().getString(R.string.consejo_tres_temperatura));
            consejoTres.setSubtitle("3");
            ItemConsejoMedirTemperaturaBinding consejoUno = this.consejoUno;
            consejoUno.setTitle(this.mRoot.getResources().getString(R.string.consejo_uno_temperatura));
            consejoUno.setSubtitle("1");
        }

        // The included bindings are flushed on every pass, whatever bits were set here.
        consejoUno.executePendingBindings();
        consejoDos.executePendingBindings();
        consejoTres.executePendingBindings();
    }

    @Override
    public boolean m() {
        // Pending if this binding or any included tip still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (consejoUno.m()) {
            return true;
        }
        if (consejoDos.m()) {
            return true;
        }
        if (consejoTres.m()) {
            return true;
        }
        return false;
    }

    @Override
    public void q() {
        synchronized (this) {
            // Sets 0x10 and resets each include, then asks for a single rebind.
            mDirtyFlags = 0x10L;
        }
        consejoUno.q();
        consejoDos.q();
        consejoTres.q();
        requestRebind();
    }
}
