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

    public final View stepCircle1, stepCircle2, stepCircle3, stepCircle4, stepCircle5, stepCircle6;
    public AutodiagnosticoViewModel viewModel;
    public static final int VIEW_MODEL_ID = 0;

    /**
     * Only the toolbar and the circle views are stored in fields.
     */
    public AutodiagnosticoBindingBase(Object component, View rootView, int count,
                                      AppBarLayout barLayout, TextView appLabel,
                                      LinearLayout drawerHeader, ConstraintLayout drawerContent,
                                      ImageView drawerIcon, Group drawerGroup, MaterialToolbar toolbar,
                                      View circle7, View circle2, View circle3, View circle4,
                                      View circle5, View circle6, View circle8) {
        super(component, rootView, count);
        this.toolbar = toolbar;
        // circle7 is stored as stepCircle1 and circle8 as stepCircle6; circle2 to circle5 keep
        // their numbers.
        stepCircle1 = circle7;
        stepCircle2 = circle2;
        stepCircle3 = circle3;
        stepCircle4 = circle4;
        stepCircle5 = circle5;
        stepCircle6 = circle8;

    }

    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(AutodiagnosticoViewModel viewModel);

}
