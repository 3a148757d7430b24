/*
 * Binds the terms screen to a TermsAndConditionsViewModel. The response's HTML fills bodyView, the
 * accept checkbox enables titleView, and taps on linkView, titleView and subtitleView call
 * showTyc, acceptTyc and onCancel. Dirty bits 0x1 (view model set), 0x2 (checkbox changed) and 0x4
 * (full rebind) decide which blocks executeBindings runs. The checkbox has no bound variable: its
 * inverse listener only sets 0x2, and its state is read back from the view during the rebind.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ar.gob.galretix.R;
import ar.gob.galretix.data.remoto.modelo.TermsAndConditionsResponse;
import ar.gob.galretix.flujos.inicio.TermsAndConditionsViewModel;
import callback.ButtonClickListener;

public class TermsAndConditionsBindingImpl extends TermsBinding  implements ButtonClickListener.ClickListenerOwner {

    /**
     * Maps the four views that have no binding expressions to slots 5 to 8 of the array
     * mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.checkBoxAceptarCondicionesContainer, 7);
        sViewsWithIds.put(R.id.checkBoxAceptarCondiciones, 8);
    }
    public final View.OnClickListener callback30;
    public final View.OnClickListener callback28;
    public final View.OnClickListener callback29;
    // marks the checkbox state dirty so the accept button gets rebound
    public InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Locking on the outer binding matches executeBindings, which takes and clears the
            // flags under the same monitor.
            synchronized (TermsAndConditionsBindingImpl.this) {
                mDirtyFlags |= 0x2L;
            }
            requestRebind();
        }
    };

    public TermsAndConditionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private TermsAndConditionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed; a new response from the view model
        // appears only after setVariable or invalidateAll triggers a rebind.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (CheckBox) bindings[8]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.bodyView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.linkView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // callback28 carries id 1 and is attached to linkView for showTyc; callback29 carries id 2
        // and goes to titleView for acceptTyc; callback30 carries id 3 and goes to subtitleView
        // for onCancel.
        callback30 = new ButtonClickListener(this, 3);
        callback28 = new ButtonClickListener(this, 1);
        callback29 = new ButtonClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted: the model goes into mTermsViewModel and bit 0x1 is set. Any other
        // id returns false.
        if (5 == variableId) {
            this.mTermsViewModel = (TermsAndConditionsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isChecked = false;
        TermsAndConditionsViewModel termsViewModel = mTermsViewModel;
        // Mask 0x6 means the checkbox changed or a full rebind is due, so the current state is
        // read from the view. Example: ticking the box runs onChange, the flags become 0x2,
        // isChecked is true, and titleView becomes enabled and clickable.
        long checkedFlags = dirtyFlags & 0x6L;
        if (checkedFlags != 0) {
                isChecked = acceptCheckBox.isChecked();
        }
        // Mask 0x5 means the view model was set or a full rebind is due, so the body text is
        // recomputed; otherwise bodyView is left as it is.
        long viewModelFlags = dirtyFlags & 0x5L;
        Spanned rtextViewAndroidTextHtmlFromHtmlTermsViewModelResponseDelta;
        if (viewModelFlags != 0) {
                TermsAndConditionsResponse termsViewModelResponse = null;
                if (termsViewModel != null) {
                    termsViewModelResponse = termsViewModel.getResponse();
                }
                // With no view model or no response, the body text is cleared.
                rtextViewAndroidTextHtmlFromHtmlTermsViewModelResponseDelta = termsViewModelResponse != null ? Html.fromHtml(termsViewModelResponse.getDelta()) : null;
        }
        else {
                rtextViewAndroidTextHtmlFromHtmlTermsViewModelResponseDelta = null;
        }
        if (checkedFlags != 0) {
                this.titleView.setEnabled(isChecked);
                // setOnClickListener makes the view clickable, so setClickable must come after it;
                // otherwise an unticked box would still let taps reach acceptTyc.
                this.titleView.setOnClickListener(callback29);
                this.titleView.setClickable(isChecked);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.subtitleView.setOnClickListener(callback30);
            // The listener field is set at construction, so the else branch installs a
            // checked-change listener that calls onChange on each toggle.
            if (checkedChangeListener == null) {
                acceptCheckBox.setOnCheckedChangeListener(null);
            }
            else {
                CompoundButtonBindingAdapter.setListeners(acceptCheckBox, null, checkedChangeListener);
            }
            this.linkView.setOnClickListener(callback28);
            // The link text comes from a string resource parsed as HTML into a Spanned, and is set
            // only on the full rebind.
            TextViewBindingAdapter.setText(this.linkView, Html.fromHtml(this.linkView.getResources().getString(R.string.acepto_terminos)));
        }
        if (viewModelFlags != 0) {
            TextViewBindingAdapter.setText(this.bodyView, rtextViewAndroidTextHtmlFromHtmlTermsViewModelResponseDelta);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        TermsAndConditionsViewModel termsViewModel = mTermsViewModel;
        boolean termsViewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 3: {
                termsViewModel = mTermsViewModel;
                termsViewModelJavaLangObjectNull = (termsViewModel) != (null);
                if (termsViewModelJavaLangObjectNull) {
                    termsViewModel.onCancel();
                }
                break;
            }
            case 1: {
                termsViewModelJavaLangObjectNull = (termsViewModel) != (null);
                if (termsViewModelJavaLangObjectNull) {
                    termsViewModel.showTyc();
                }
                break;
            }
            case 2: {
                termsViewModelJavaLangObjectNull = (termsViewModel) != (null);
                if (termsViewModelJavaLangObjectNull) {
                    termsViewModel.acceptTyc();
                }
                break;
            }
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
