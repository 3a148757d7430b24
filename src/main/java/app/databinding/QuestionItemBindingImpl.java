/*
 * Shows one question row. When the item changes, or on a full rebind, the row's container is
 * hidden unless the item carries a question, and that question's text goes into the TextView. A
 * click on the container is wired once per full rebind through ButtonClickListener and ends in
 * _internalCallbackOnClick. That method passes the question's answer to the handler's openLink.
 * Each variable set through setVariable marks its dirty bit and requests a rebind, and
 * executeBindings consumes the mask.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ar.gob.galretix.R;
import ar.gob.galretix.data.remoto.modelo.QA;
import bindings.ViewBindings;
import callback.ButtonClickListener;
import mainscreen.ItemsContainer;
import mainscreen.PbaOpener;

public class QuestionItemBindingImpl extends QuestionItemBinding implements ButtonClickListener.ClickListenerOwner {

    /**
     * Bits: 0x1 is the item, 0x2 the handler and 0x4 a full rebind from invalidateAll().
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener openLinkListener;

    public QuestionItemBindingImpl(DataBindingComponent bindingComponent, View vistas) {
        // Two slots are mapped: the container in slot 0 and the question text in slot 1, with no
        // include or id tables.
        this(bindingComponent, vistas, ViewDataBinding.mapBindings(bindingComponent, vistas, 2, null, null));
    }

    private QuestionItemBindingImpl(DataBindingComponent bindingComponent, View vistas, Object[] bindings) {
        // Zero local fields because nothing observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, vistas, 0, (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.container.setTag(null);
        this.questionText.setTag(null);
        vistas.setTag(R.id.dataBinding, this);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick; this single listener
        // instance is reused on every full rebind.
        openLinkListener = new ButtonClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ItemsContainer.QuestionItem preguntaItem = item;
        String preguntaVisible = null;
        boolean valido = false;
        // Mask 0x5 makes either a new item (0x1) or a full rebind (0x4) recompute the row; after
        // invalidateAll the mask is 0x4, and 0x4 & 0x5 = 4, so the current item is bound.
        long itemDirty = dirtyFlags & 0x5L;

        if (itemDirty != 0) {
            QA pregunta;
            if (preguntaItem != null) {
                pregunta = preguntaItem.question;
            } else {
                pregunta = null;
            }

            // A null item or a null question leaves valido false and the text null, so the
            // container is hidden and the text cleared.
            if (pregunta != null) {
                valido = true;
            }
            if (pregunta != null) {
                preguntaVisible = pregunta.getQuestion();
            }
        }

        if (itemDirty != 0) {
            ViewBindings.setVisible(this.container, valido);
            TextViewBindingAdapter.setText(this.questionText, preguntaVisible);
        }

        // The listener is attached only on a full rebind; a handler change (0x2) needs no view
        // update because the click reads handler when it fires.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(openLinkListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops any pending 0x1 or 0x2, but 0x4 is covered by both masks in
            // executeBindings, so nothing is skipped.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Id 2 sets the item and id 3 the handler; each marks its bit, notifies observers and
        // schedules a rebind, and any other id returns false.
        if (2 == variableId) {
            this.item = (ItemsContainer.QuestionItem) value;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (3 == variableId) {
            this.handler = (PbaOpener) value;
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
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ItemsContainer.QuestionItem preguntaItem = item;
        PbaOpener opener = handler;

        // A click does nothing unless handler, item and question are all present; sourceId is not
        // checked because only one listener exists.
        if (opener != null && preguntaItem != null) {
            QA pregunta = preguntaItem.question;
            if (pregunta != null) {
                opener.openLink(pregunta.getAnswer());
            }
        }
    }
}
