/*
 * Stores the confirmation screen's reset and next buttons, its scroll container and its three
 * summary texts (antecedents, temperature, symptoms) after a subclass maps them from its layout.
 * The title view is received, but no field keeps it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of this layout family. Subclasses pass them in from their bindings array, and
 * the fields are set once here.
 */
public abstract class ConfirmacionBaseBinding extends ViewDataBinding {
    /**
     * Fixed at 0 and not read in this class.
     */
    public static final int layoutVersion = 0;

    // views
    public final MaterialTextView resetButton;
    public final TextView nextButton;
    public final NestedScrollView scrollView;
    public final TextView antecedentsView;
    public final TextView temperatureView;
    public final TextView symptomsView;

    public ConfirmacionBaseBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialTextView resetButton
        , TextView nextButton
        , NestedScrollView scrollView
        , TextView antecedentsView
        , TextView temperatureView
        , TextView symptomsView
        , MaterialTextView titleView
    ) {
        // No data is observed or bound at this level; localFieldCount is passed through for
        // subclasses.
        super(bindingComponent, root, localFieldCount);
        // resetButton is typed MaterialTextView, so a subclass must pass that type in this
        // position or its own cast fails first.
        this.resetButton = resetButton;
        this.nextButton = nextButton;
        this.scrollView = scrollView;
        this.antecedentsView = antecedentsView;
        this.temperatureView = temperatureView;
        this.symptomsView = symptomsView;
    }
}
