/*
 * Keeps the temperature screen's buttons, input, captions and the bindings of its three tips as
 * public fields that a subclass fills through the constructor. Three captions are received but not
 * stored. The subclass routes variable id 5 to setViewModel, the only method it still has to
 * supply.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import ar.gob.galretix.flujos.autodiagnostico.AutodiagnosticoViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for the temperature self-diagnosis screen. It holds the input controls, the
 * captions and three included tip layouts.
 */
public abstract class AutodiagnosticoTemperaturaBinding extends ViewDataBinding {

    /**
     * Assigned 0 in the static block below and not read anywhere in this class.
     */
    public static final int NONE;

    public final ImageView decrementButton;
    public final ImageView incrementButton;
    public final TextView nextButton;
    /**
     * Each tip is itself a binding for an included layout, so its views are reached through these
     * fields and not directly from this class.
     */
    public final ConsejoItemBinding consejoDos;
    public final ConsejoItemBinding consejoTres;
    public final ConsejoItemBinding consejoUno;
    public final TextInputEditText temperatureInput;
    public final NestedScrollView scrollContainer;
    public final MaterialTextView moreInfoView;
    public final TextInputLayout inputLayout;

    static {
        NONE = 0;
    }

    /**
     * Parameter order must match the subclass call.
     */
    public AutodiagnosticoTemperaturaBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView descriptionView, ImageView decrementButton, ImageView incrementButton, TextView nextButton, ConsejoItemBinding consejoDos, ConsejoItemBinding consejoTres, ConsejoItemBinding consejoUno, TextInputEditText temperatureInput, NestedScrollView scrollContainer, MaterialTextView consejosTitleView, MaterialTextView moreInfoView, TextInputLayout inputLayout, MaterialTextView temperatureLabel) {
        // Passing the local field count up lets ViewDataBinding reserve one observer slot per
        // observable field that the subclass binds.
        super(_bindingComponent, _root, _localFieldCount);
        this.decrementButton = decrementButton;
        this.incrementButton = incrementButton;
        this.nextButton = nextButton;
        this.consejoDos = consejoDos;
        this.consejoTres = consejoTres;
        this.consejoUno = consejoUno;
        this.temperatureInput = temperatureInput;
        this.scrollContainer = scrollContainer;
        this.moreInfoView = moreInfoView;
        this.inputLayout = inputLayout;
    }

    /**
     * The subclass calls this when variable id 5 is set.
     */
    public abstract void setViewModel(AutodiagnosticoViewModel viewModel);

}
