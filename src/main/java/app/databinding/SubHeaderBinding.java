/*
 * Declares the abstract base for a sub-header row binding, which keeps the title view and a public
 * ItemDetails that the subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mainscreen.ItemsContainer;

/**
 * Base binding for a sub-header row: a title view, plus the ItemDetails the subclass binds.
 */
public abstract class SubHeaderBinding extends ViewDataBinding {

    public static final int NONE;

    /**
     * Starts as null; SubHeaderBindingImpl.setVariable writes it.
     */
    public ItemsContainer.ItemDetails item;

    public final TextView title;

    static {
        NONE = 0;
    }

    /**
     * label becomes the title view. The container and subtitle are kept by the subclass.
     */
    public SubHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = label;
    }

}
