/*
 * Renders a `PlateDetails` item into six labels, and makes the fourth label call the handler's
 * `openPba` when clicked. Variable 2 (the item) sets bit 1 and variable 3 (the handler) sets bit
 * 2, while `invalidateAll` sets bit 4. `executeBindings` recomputes text and visibility when bit 1
 * or bit 4 is set, and attaches the click listener only on bit 4. No observables are registered,
 * so updates come only through `setVariable` or `invalidateAll`.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.gob.galretix.R;

import callback.ButtonClickListener;

import bindings.ViewBindings;

import androidx.databinding.adapters.TextViewBindingAdapter;

import mainscreen.ItemsContainer;
import mainscreen.PbaOpener;

public class PlateSubeBinding extends PlateSubeBaseBinding implements ButtonClickListener.ClickListenerOwner {

    /**
     * Maps the barrier's layout id to slot 7, while slots 0 to 6 are found through view tags.
     */
    public static final SparseIntArray ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final View.OnClickListener clickListener;

    static {
        ID_MAP.put(R.id.sube_plate_barrier, 7);
    }

    public PlateSubeBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 8, null, ID_MAP));
    }

    private PlateSubeBinding(DataBindingComponent component, View rootView, Object[] args) {
        // The count of 0 means the binding has no observable slots.
        super(component, rootView, 0, (TextView) args[2],
                (TextView) args[5], (TextView) args[1], (TextView) args[6], (TextView) args[4], (TextView) args[3],
                (Barrier) args[7]);

        firstLabel.setTag(null);
        secondLabel.setTag(null);
        ((ConstraintLayout) args[0]).setTag(null);
        thirdLabel.setTag(null);
        fourthLabel.setTag(null);
        fifthLabel.setTag(null);
        sixthLabel.setTag(null);

        rootView.setTag(R.id.dataBinding, this);
        // This listener calls back into `_internalCallbackOnClick`, which ignores the id it
        // receives.
        clickListener = new ButtonClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {

        if (2 == variableId) {
            item = ((ItemsContainer.PlateDetails) value);

            synchronized (this) {
                // Bit 1 is part of mask 5, so a new item refreshes every label on the next pass.
                dirtyFlags |= 1L;
            }

            notifyPropertyChanged(2);
            requestRebind();
            return true;
        } else if (3 == variableId) {
            handler = ((PbaOpener) value);

            synchronized (this) {
                // No branch depends on bit 2 alone, because the click callback reads `handler` at
                // click time instead of during binding.
                dirtyFlags |= 2L;
            }

            notifyPropertyChanged(3);
            requestRebind();
            return true;
        }

        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {

        // The handler is read when the click happens, so one set after binding takes effect
        // without a rebind. A click with no handler does nothing.
        PbaOpener pbaOpener = handler;
        boolean hasPbaOpener = pbaOpener != null;

        if (hasPbaOpener) {

            pbaOpener.openPba();

        }
    }

    @Override
    public void executeBindings() {
        long dirtyMasked;
        synchronized (this) {
            dirtyMasked = dirtyFlags;
            dirtyFlags = 0L;
        }

        ItemsContainer.PlateDetails data = item;
        String plate = null;
        String subeDni = null;
        boolean pbaVisible = false;
        CharSequence secondLine = null;
        String thirdLine = null;
        long dni = 0L;
        boolean hasPlate = false;
        boolean hasSube = false;
        String userDni = null;
        String fifthLabelText = null;
        String sixthLabelText = null;

        // Mask 5 covers bit 1 (the item changed) and bit 4 (full invalidate).
        if ((dirtyMasked & 5L) != 0L) {
            // A null item leaves the defaults in place: null strings, a DNI of 0 and the fourth
            // label hidden.
            if (data != null) {
                plate = data.plate;
                pbaVisible = data.pbaVisible;
                subeDni = data.sube;
                secondLine = data.secondLine;
                thirdLine = data.thirdLine;
                dni = data.dni;
            }

            hasPlate = plate != null;
            // The formatted text is built even when the value is null. The visibility checks below
            // decide whether the label shows.
            fifthLabelText = fifthLabel.getResources().getString(R.string.plate, plate);
            hasSube = subeDni != null;
            sixthLabelText = sixthLabel.getResources().getString(R.string.sube, subeDni);
            // `dni` is boxed to a `Long` to serve as the format argument, and it stays 0 when
            // there is no item.
            userDni = firstLabel.getResources().getString(R.string.user_dni, Long.valueOf(dni));

            // Bits 64 and 16 record that plate and sube are present
            dirtyMasked |= hasPlate ? 64L : 32L;
            dirtyMasked |= hasSube ? 16L : 8L;
        }

        // A label is shown only when its value is non-null and non-empty. For example, a plate of
        // "" sets bit 64 but has length 0, so the label stays hidden, while "ABC123" makes it
        // visible.
        boolean sixthLabelVisible = (dirtyMasked & 16L) != 0L && (subeDni != null ? subeDni.length() : 0) > 0;
        boolean fifthLabelVisible = (dirtyMasked & 64L) != 0L && (plate != null ? plate.length() : 0) > 0;
        // Outside a pass with bit 1 or 4 set, both flags are forced false. They aren't applied in
        // that case, because the writes below use the same mask.
        if ((dirtyMasked & 5L) != 0L) {
            if (!hasSube) {
                sixthLabelVisible = false;
            }
            if (!hasPlate) {
                fifthLabelVisible = false;
            }
        } else {
            sixthLabelVisible = false;
            fifthLabelVisible = false;
        }

        // All text and visibility updates are applied together, and only when the item changed or
        // a full invalidate is pending.
        if ((dirtyMasked & 5L) != 0L) {
            TextViewBindingAdapter.setText(firstLabel, userDni);
            TextViewBindingAdapter.setText(secondLabel, secondLine);
            TextViewBindingAdapter.setText(thirdLabel, thirdLine);
            ViewBindings.setVisible(fourthLabel, pbaVisible);
            TextViewBindingAdapter.setText(fifthLabel, fifthLabelText);
            ViewBindings.setVisible(fifthLabel, fifthLabelVisible);
            TextViewBindingAdapter.setText(sixthLabel, sixthLabelText);
            ViewBindings.setVisible(sixthLabel, sixthLabelVisible);
        }
        if ((dirtyMasked & 4L) != 0L) {
            // Runs only on a full invalidate: the constructor's first pass or a later
            // `invalidateAll`.
            fourthLabel.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any pending bits with a single full-rebind request.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int id, Object value, int flags) {

        // The binding observes nothing, so no field change is ever handled here.
        return false;
    }

}
