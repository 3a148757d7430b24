/*
 * Keeps six step-indicator views in line with the current step that the view model's `pasoActual`
 * LiveData holds. Dirty bits record what changed: bit 1 means `pasoActual` changed, bit 2 means
 * the view model was replaced, and bit 4 means a full invalidate. `setViewModel`, `invalidateAll`
 * and the LiveData callback set these bits and request a rebind. `executeBindings` then takes and
 * clears the bits, observes `pasoActual` in observable slot 0, and derives each circle's
 * background from the step number. A later change to that LiveData reaches `onFieldChange`, which
 * sets bit 1, so the next pass recomputes every circle.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ar.gob.galretix.R;
import ar.gob.galretix.flujos.autodiagnostico.AutodiagnosticoViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.appcompat.content.res.AppCompatResources;

public class AutodiagnosticoBinding extends AutodiagnosticoBindingBase {

    /**
     * Maps layout view ids to slots 7 to 14 of the array that `mapBindings` fills. Slots 0 to 6
     * are found through view tags instead.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * The starting value of -1 is overwritten with 4 when the constructor calls `invalidateAll`.
     * This class reads and writes the field only inside `synchronized (this)`.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.app_bar, 7);
        VIEW_IDS.put(R.id.tool_bar_autodiagnostico, 8);
        VIEW_IDS.put(R.id.constraintLayout, 9);
        VIEW_IDS.put(R.id.view_uno, 10);
        VIEW_IDS.put(R.id.progress_circles_group, 11);
        VIEW_IDS.put(R.id.banner_autodiagnostico, 12);
        VIEW_IDS.put(R.id.icon_medical, 13);
        VIEW_IDS.put(R.id.autodiagnostico_text, 14);
    }

    public AutodiagnosticoBinding(DataBindingComponent comp, View rootView) {
        // `mapBindings` returns 15 slots, indexed 0 to 14, which the private constructor casts to
        // each view's type.
        this(comp, rootView, ViewDataBinding.mapBindings(comp, rootView, 15, null, VIEW_IDS));
    }

    private AutodiagnosticoBinding(DataBindingComponent comp, View rootView, Object[] args) {
        // The count of 1 reserves one observable slot, which `pasoActual` uses. The fields don't
        // follow slot order: `stepCircle1` comes from slot 6 and `stepCircle6` from slot 1.
        super(comp, rootView, 1, (AppBarLayout) args[7],
                (TextView) args[14], (LinearLayout) args[12], (ConstraintLayout) args[9],
                (ImageView) args[13], (Group) args[11], (MaterialToolbar) args[8], (View) args[6],
                (View) args[2], (View) args[3], (View) args[4], (View) args[5], (View) args[10],
                (View) args[1]);

        ((CoordinatorLayout) args[0]).setTag(null);
        // Clears the tags through which `mapBindings` located these views, once each view is held
        // in a field.
        stepCircle1.setTag(null);
        stepCircle2.setTag(null);
        stepCircle3.setTag(null);
        stepCircle4.setTag(null);
        stepCircle5.setTag(null);
        stepCircle6.setTag(null);

        // Storing the binding on the root under `R.id.dataBinding` lets the data binding library
        // find this binding from the view.
        rootView.setTag(R.id.dataBinding, this);
        // Sets bit 4 and schedules the first full binding pass, so the circles get styled before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {

        // Variable id 5 is the only one handled. Any other id returns false, telling the caller
        // the variable doesn't belong to this layout.
        if (5 == variableId) {
            setViewModel(((AutodiagnosticoViewModel) value));
            return true;
        }

        return false;
    }

    @Override
    public void setViewModel(AutodiagnosticoViewModel viewModel) {

        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 2 is inside mask 7, so the next pass re-reads `pasoActual` from the new view
            // model and restyles every circle.
            dirtyFlags |= 2L;
        }

        // `requestRebind` schedules `executeBindings` instead of running it here, so several
        // setters in a row lead to one pass.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyMasked;
        synchronized (this) {
            // Taking the bits and clearing them under the lock means a change that arrives
            // mid-pass sets fresh bits and triggers another pass instead of being lost.
            dirtyMasked = dirtyFlags;
            dirtyFlags = 0L;
        }

        LiveData pasoData = null;
        Integer current;
        AutodiagnosticoViewModel viewModel = this.viewModel;
        Drawable paso2 = null;

        Drawable paso1 = null;
        int paso3v = 0;
        Drawable paso4 = null;
        int paso5v = 0;

        long dirtyMask = 7L;
        int paso6v = 0;
        if ((dirtyMasked & dirtyMask) != 0L) {

            if (viewModel != null) {
                pasoData = viewModel.pasoActual;
            } else {
                pasoData = null;
            }
            // Moves the slot-0 observer to the current LiveData, or clears it when there is none,
            // so later step changes call `onFieldChange`.
            updateLiveDataRegistration(0, pasoData);
            if (pasoData != null) {
                current = (Integer) pasoData.getValue();
            } else {
                current = null;
            }

            // `safeUnbox` turns a missing step into 0. That happens when there is no view model,
            // no LiveData or no value yet, and then every threshold below is false and all circles
            // get the grey or divider look.
            int paso = ViewDataBinding.safeUnbox(current);
            boolean paso2b = false;
            // A step above 1 lights `stepCircle2` and `stepCircle6`, above 2 lights `stepCircle4`
            // and `stepCircle3`, and above 3 lights `stepCircle1` and `stepCircle5`. For example,
            // step 3 gives `stepCircle2` and `stepCircle4` the pink drawable and `stepCircle3` and
            // `stepCircle6` the `rosaPrincipal` colour. `stepCircle1` then keeps the grey border
            // and `stepCircle5` the divider colour.
            if (paso > 1) {
                paso2b = true;
            }
            boolean paso3b = false;
            if (paso > 2) {
                paso3b = true;
            }
            boolean paso4b = false;
            if (paso > 3) {
                paso4b = true;
            }
            if ((dirtyMasked & dirtyMask) != 0L) {
                if (paso2b) {
                    dirtyMasked |= 16L | 64L;
                } else {
                    dirtyMasked |= 8L | 32L;
                }
            }
            if ((dirtyMasked & 7L) != 0L) {
                if (paso3b) {
                    dirtyMasked |= 4096L | 16384L;
                } else {
                    dirtyMasked |= 2048L | 8192L;
                }
            }
            if ((dirtyMasked & 7L) != 0L) {
                if (paso4b) {
                    dirtyMasked |= 256L | 1024L;
                } else {
                    dirtyMasked |= 128L | 512L;
                }
            }
            if (paso2b) {
                // Even-numbered circles 2 and 4 get drawables, while 3, 5 and 6 get a resolved
                // colour int that is wrapped in a `ColorDrawable` further down.
                paso6v = ViewDataBinding.getColorFromResource(stepCircle6, R.color.rosaPrincipal);
            } else {
                paso6v = ViewDataBinding.getColorFromResource(stepCircle6, R.color.divisor);
            }
            if (paso2b) {
                paso2 = AppCompatResources.getDrawable(this.stepCircle2.getContext(), R.drawable.circulo_coloreado_rosa);
            } else {
                paso2 = AppCompatResources.getDrawable(this.stepCircle2.getContext(), R.drawable.circulo_borde_gris);
            }
            if (paso3b) {
                paso4 = AppCompatResources.getDrawable(this.stepCircle4.getContext(), R.drawable.circulo_coloreado_rosa);
            } else {
                paso4 = AppCompatResources.getDrawable(this.stepCircle4.getContext(), R.drawable.circulo_borde_gris);
            }
            if (paso3b) {
                paso3v = ViewDataBinding.getColorFromResource(stepCircle3, R.color.rosaPrincipal);
            } else {
                paso3v = ViewDataBinding.getColorFromResource(stepCircle3, R.color.divisor);
            }
            if (paso4b) {
                paso1 = AppCompatResources.getDrawable(this.stepCircle1.getContext(), R.drawable.circulo_coloreado_rosa);
            } else {
                paso1 = AppCompatResources.getDrawable(this.stepCircle1.getContext(), R.drawable.circulo_borde_gris);
            }
            if (paso4b) {
                paso5v = ViewDataBinding.getColorFromResource(stepCircle5, R.color.rosaPrincipal);
            } else {
                paso5v = ViewDataBinding.getColorFromResource(stepCircle5, R.color.divisor);
            }
        }

        // The views are only touched when bit 1, 2 or 4 was set. When none was, the pass leaves
        // every background as it was.
        if ((dirtyMasked & 7L) != 0L) {
            this.stepCircle1.setBackground(paso1);
            this.stepCircle2.setBackground(paso2);
            // Each pass builds a new `ColorDrawable` for every colour-backed circle.
            this.stepCircle3.setBackground(new ColorDrawable(paso3v));
            this.stepCircle4.setBackground(paso4);
            this.stepCircle5.setBackground(new ColorDrawable(paso5v));
            this.stepCircle6.setBackground(new ColorDrawable(paso6v));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining dirty bit means a pass is still owed.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 instead of ORing it in, so earlier bits are dropped and the full-rebind
            // bit alone stands for everything.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int id, Object object, int flags) {

        // Slot 0 is the only observable slot and holds `pasoActual`. Other ids aren't handled, and
        // the method returns false for them.
        switch (id) {
            case 0:
                return onChangeViewModelPasoActual(
                        ((LiveData) object), flags);
        }
        return false;
    }

    private boolean onChangeViewModelPasoActual(LiveData pasoActual, int flags) {
        // A non-zero `flags` value is reported as not handled and leaves the dirty bits unchanged.
        if (flags != 0) {
            return false;
        }


        synchronized (this) {
            // Returning true tells the base class that this change needs a rebind.
            dirtyFlags |= 1L;
            return true;
        }
    }

}
