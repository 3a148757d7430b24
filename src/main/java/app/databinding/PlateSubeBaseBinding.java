/*
 * Declares the shared base for a plate-details row binding. It stores six label views and exposes
 * two public variables, item and handler, which a subclass fills and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import mainscreen.ItemsContainer;
import mainscreen.PbaOpener;

/**
 * Base binding for a plate-details row: six labels, the PlateDetails item and the PbaOpener
 * handler.
 */
public abstract class PlateSubeBaseBinding extends ViewDataBinding {

    public static final int NONE;

    /**
     * item and handler start as null and are written only from outside this class; the base itself
     * never reads them.
     */
    public ItemsContainer.PlateDetails item;
    public PbaOpener handler;

    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public final TextView sixthLabel;

    static {
        NONE = 0;
    }

    /**
     * The labels are assigned in argument order, first through sixth, so subclasses must pass the
     * views in that order.
     */
    public PlateSubeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel, TextView sixthLabel, Barrier subePlateBarrier) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
    }
}
