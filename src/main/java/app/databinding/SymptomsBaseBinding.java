/*
 * Holds the three views of the symptoms screen binding, a next button, a NestedScrollView and a
 * RecyclerView. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then keeps the views as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SymptomsBaseBinding extends ViewDataBinding {
    public static final int layoutVersion = 0;

    // views
    public final TextView nextButton;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;

    public SymptomsBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView nextButton
        , NestedScrollView scrollView
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nextButton = nextButton;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }
}
