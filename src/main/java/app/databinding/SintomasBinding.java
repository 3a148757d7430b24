/*
 * Declares the abstract base for a symptoms layout binding. It holds nine view references and two
 * presenter variables, which a subclass assigns and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mainscreen.ItemsContainer;
import mainscreen.PbaOpener;

/**
 * Base with two public presenter variables written by subclasses, plus the layout's text views and
 * root.
 */
public abstract class SintomasBinding extends ViewDataBinding {
    public static final int layoutVersion = 0;

    // variables
    public ItemsContainer.SymptomsPresenter symptomsPresenter;
    /**
     * Both presenter fields start as null, and nothing in this class assigns them.
     */
    public PbaOpener permitPresenter;
    // views
    public final TextView titleText;
    public final TextView temperatureText;
    public final TextView labelText;
    public final TextView valueText;
    public final ConstraintLayout rootLayout;
    public final TextView infoText;
    public final TextView detailText;
    public final TextView dateText;
    public final TextView actionText;

    /**
     * Most parameters share the TextView type, so a caller that passes them in the wrong order
     * still compiles but wires text to the wrong view.
     */
    public SintomasBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , TextView temperatureText
        , TextView labelText
        , TextView valueText
        , TextView mboundView7
        , ConstraintLayout rootLayout
        , TextView infoText
        , TextView detailText
        , TextView dateText
        , TextView actionText
        , ConstraintLayout mboundView2
        , TextView mboundView3
    ) {
        // Views are stored once here; no binding logic runs at this level.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.temperatureText = temperatureText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.rootLayout = rootLayout;
        this.infoText = infoText;
        this.detailText = detailText;
        this.dateText = dateText;
        this.actionText = actionText;
    }

}
