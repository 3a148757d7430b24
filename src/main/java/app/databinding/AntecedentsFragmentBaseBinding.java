/*
 * Stores the antecedents screen's list, next button and scroll container for a subclass that maps
 * the layout and passes each view in. This class declares no variables and binds no data, so all
 * behaviour is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Exposes the list, the next button and the scroll container. The titleView passed to the
 * constructor is accepted but not stored.
 */
public abstract class AntecedentsFragmentBaseBinding extends ViewDataBinding {
    public static final int defaultVariableId = 0;
    public final RecyclerView listView;
    public final TextView nextButton;
    public final NestedScrollView scrollView;

    public AntecedentsFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listView
        , TextView nextButton
        , NestedScrollView scrollView
        , MaterialTextView titleView
    ) {
        // The local field count goes straight to ViewDataBinding, which sizes its table of
        // observed-field registrations from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.nextButton = nextButton;
        this.scrollView = scrollView;
    }
}
