/*
 * Binds a symptoms status card from an ItemsContainer.SymptomsPresenter. On a presenter change or
 * a full rebind it reads the presenter's fields, splits the diagnosis code into three symptom
 * names and formats the expiry date. It then chooses the status text and color and writes all of
 * these into the card's TextViews. Two click listeners, attached on full rebinds, call
 * onStatusMoreInfo or onNewSelfDiagnosis on permitPresenter, which is read at click time. Bits
 * 0x1, 0x2 and 0x4 mark presenter, opener and full rebind; 0x8 and 0x10 exist only inside one
 * executeBindings pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ar.gob.galretix.R;
import bindings.ViewBindings;
import callback.ButtonClickListener;
import androidx.core.content.ContextCompat;
import formatting.DateFormatter;
import mainscreen.ItemsContainer;
import mainscreen.PbaOpener;
import symptoms.SymptomCode;
import symptoms.SymptomNames;

public class SintomasBindingImpl extends SintomasBinding implements ButtonClickListener.ClickListenerOwner {

    /**
     * Maps three view ids to slots 9, 10 and 11, which are the last three views cast in the
     * constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    // state variables
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener newSelfDiagnosisListener;
    public final View.OnClickListener moreInfoListener;

    static {
        VIEW_IDS.put(R.id.pims_reason, 9);
        VIEW_IDS.put(R.id.sintomas_layout, 10);
        VIEW_IDS.put(R.id.sintomas_token_seguridad, 11);
    }

    public SintomasBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots are mapped, 0 through 11, with no include table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }

    private SintomasBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[5], (TextView) bindings[9], (ConstraintLayout) bindings[0], (TextView) bindings[1],
                (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3],
                (ConstraintLayout) bindings[10], (TextView) bindings[11]);
        titleText.setTag(null);
        temperatureText.setTag(null);
        labelText.setTag(null);
        valueText.setTag(null);
        rootLayout.setTag(null);
        infoText.setTag(null);
        detailText.setTag(null);
        dateText.setTag(null);
        actionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 2 and 1 come back as sourceId: 1 opens more info, 2 starts a new self-diagnosis.
        newSelfDiagnosisListener = new ButtonClickListener(this, 2);
        moreInfoListener = new ButtonClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ItemsContainer.SymptomsPresenter presenter = symptomsPresenter;
        // 0x5 combines presenter change and full rebind; either one recomputes every
        // presenter-derived value.
        long presenterDirty = dirtyFlags & 0x5L;

        int expiryVisibility;
        boolean isCurrentSection;
        boolean hasInfoText;
        int diagnosisColor;
        String infoDetailsValue;
        String diagnosisValue;
        String diagnosisValue2;
        String diagnosisValue3;
        String stateMessage;
        boolean showExpiry;

        if (presenterDirty != 0L) {
            String expiryDateValue;
            int colorRes;
            SymptomCode diagnosis;
            if (presenter != null) {
                expiryDateValue = presenter.expiryDate;
                expiryVisibility = presenter.visibility;
                isCurrentSection = presenter.checked;
                colorRes = presenter.colorRes;
                infoDetailsValue = presenter.infoText;
                diagnosis = presenter.diagnosis;
            } else {
                // A null presenter yields null texts, visibility 0, color resource 0 and an
                // unchecked section, so the card is bound in an empty state.
                infoDetailsValue = null;
                diagnosis = null;
                expiryDateValue = null;
                expiryVisibility = 0;
                colorRes = 0;
                isCurrentSection = false;
            }

            // Formatted before the empty check; the formatted value feeds only the expiry message.
            String expiryDate = DateFormatter.formatDate(expiryDateValue);
            // A color resource of 0 gives color 0 instead of resolving a resource.
            diagnosisColor = colorRes != 0 ? ContextCompat.getColor(getRoot().getContext(), colorRes) : 0;
            hasInfoText = infoDetailsValue != null;

            // Sets 0x10 when the presenter supplies its own info text, otherwise 0x8, which makes
            // the string resource load further down in this pass.
            if (presenterDirty != 0L) {
                if (hasInfoText) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // The expiry message is shown based on the raw date string, not the formatted one; a
            // missing date counts as empty.
            boolean expiryEmpty = expiryDateValue == null || expiryDateValue.isEmpty();

            if (diagnosis != null) {
                // Cada dígito del código ocupa 4 bits
                String[] symptomNames = SymptomNames.NAMES;
                int code = diagnosis.code;
                // Example: code 0x321 gives NAMES[1] for labelText, (0x321 & 0xf0) / 16 = 2 for
                // temperatureText and (0x321 & 0xf00) / 256 = 3 for valueText; each index runs 0
                // to 15, so NAMES needs 16 entries for any code, and bits above 0xfff are ignored.
                diagnosisValue = symptomNames[code & 0xf];
                diagnosisValue3 = symptomNames[(code & 0xf00) / 256];
                diagnosisValue2 = symptomNames[(code & 0xf0) / 16];
            } else {
                diagnosisValue2 = null;
                diagnosisValue3 = null;
                diagnosisValue = null;
            }

            // The message is built even for an empty date; showExpiry then hides it.
            stateMessage = this.actionText.getResources().getString(R.string.sintomas_vencimiento, expiryDate);
            showExpiry = !expiryEmpty;
        } else {
            // Reached when only 0x2 is set; the defaults are never written to views because
            // bindDirty is zero in that case.
            stateMessage = null;
            showExpiry = false;
            diagnosisColor = 0;
            infoDetailsValue = null;
            diagnosisValue2 = null;
            expiryVisibility = 0;
            diagnosisValue3 = null;
            diagnosisValue = null;
            hasInfoText = false;
            isCurrentSection = false;
        }

        // Sin texto propio se usa el recurso de texto del presentador
        String infoDetailsText;
        if ((dirtyFlags & 0x8L) != 0L) {
            // Bit 0x8 comes only from the branch above in this same pass; a stringRes of 0 leaves
            // the text null.
            int infoDetailsId = presenter != null ? presenter.stringRes : 0;
            infoDetailsText = infoDetailsId != 0 ? getRoot().getContext().getString(infoDetailsId) : null;
        } else {
            infoDetailsText = null;
        }

        long bindDirty = dirtyFlags & 0x5L;
        // The presenter's own infoText wins over its stringRes; e.g. infoText null with a nonzero
        // stringRes shows the resource string, and with both missing the text is null.
        String stateTextValue = bindDirty != 0L ? hasInfoText ? infoDetailsValue : infoDetailsText : null;

        // Listeners are attached only on a full rebind; they read permitPresenter when clicked, so
        // a new opener (0x2) needs no view work.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.titleText.setOnClickListener(this.newSelfDiagnosisListener);
            this.detailText.setOnClickListener(this.moreInfoListener);
        }

        if (bindDirty != 0L) {
            ViewBindings.setVisible(this.titleText, isCurrentSection);
            TextViewBindingAdapter.setText(this.temperatureText, diagnosisValue2);
            TextViewBindingAdapter.setText(this.labelText, diagnosisValue);
            TextViewBindingAdapter.setText(this.valueText, diagnosisValue3);
            // The presenter's visibility value is passed through unchanged.
            ViewBindings.setVisibility(this.infoText, expiryVisibility);
            TextViewBindingAdapter.setText(this.dateText, stateTextValue);
            // With no color resource the color is 0, which as an ARGB value is fully transparent.
            this.dateText.setTextColor(diagnosisColor);
            TextViewBindingAdapter.setText(this.actionText, stateMessage);
            ViewBindings.setVisible(this.actionText, showExpiry);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops pending 0x1 and 0x2, but 0x4 falls in the 0x5 mask, so the presenter
            // fields are read again anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x2, which executeBindings() does not turn into view
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 2 sets the symptoms presenter and id 3 the opener; each marks its bit, notifies
        // observers and requests a rebind, and any other id returns false.
        if (2 == variableId) {
            this.symptomsPresenter = (ItemsContainer.SymptomsPresenter) value;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (3 == variableId) {
            this.permitPresenter = (PbaOpener) value;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean presenterExists;
        // An unknown source id, or a null permitPresenter, makes the click do nothing.
        switch (sourceId) {
            case 1: {
                PbaOpener presenter = permitPresenter;
                presenterExists = presenter != null;
                if (presenterExists) {
                    presenter.onStatusMoreInfo();
                }
                break;
            }
            case 2: {
                PbaOpener presenter = permitPresenter;
                presenterExists = presenter != null;
                if (presenterExists) {
                    presenter.onNewSelfDiagnosis();
                }
                break;
            }
        }
    }
}
