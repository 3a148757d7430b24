/*
 * Abstract base binding that exposes the layout's RecyclerView as a final field assigned once in
 * the constructor and passes everything else to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {

    public static final int NONE;

    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    public RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
