/*
 * Abstract holder for the autodiagnostico screen's views. The constructor takes every view the
 * subclass resolved but keeps only the toolbar and the six step circles as fields; the other views
 * passed in are not stored. Subclasses must supply `setViewModel`, which in the shown subclass
 * also marks the binding dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import ar.gob.galretix.flujos.autodiagnostico.AutodiagnosticoViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class AutodiagnosticoBindingBase extends ViewDataBinding {

    public final MaterialToolbar toolbar;

    /**
     * These fields are final and assigned once in the constructor. The subclass only changes their
     * backgrounds, never the references.
     */
    public final View stepCircle1, stepCircle2, stepCircle3, stepCircle4, stepCircle5, stepCircle6;
    public AutodiagnosticoViewModel viewModel;
    public static final int VIEW_MODEL_ID = 0;

    public AutodiagnosticoBindingBase(Object component, View rootView, int count,
                                      AppBarLayout barLayout, TextView autodiagnosticoText,
                                      LinearLayout banner, ConstraintLayout contentLayout,
                                      ImageView medicalIcon, Group progressCirclesGroup, MaterialToolbar toolbar,
                                      View stepCircle1, View stepCircle2, View stepCircle3, View stepCircle4,
                                      View stepCircle5, View firstView, View stepCircle6) {
        // `count` is the number of observable slots, passed to `ViewDataBinding`.
        super(component, rootView, count);
        this.toolbar = toolbar;
        this.stepCircle1 = stepCircle1;
        this.stepCircle2 = stepCircle2;
        this.stepCircle3 = stepCircle3;
        this.stepCircle4 = stepCircle4;
        this.stepCircle5 = stepCircle5;
        this.stepCircle6 = stepCircle6;

    }

    public abstract void setViewModel(AutodiagnosticoViewModel viewModel);

}
