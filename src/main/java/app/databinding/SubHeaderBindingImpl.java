/*
 * Renders one sub-header row from an ItemDetails: the title text, the subtitle text, and a
 * container background taken from the item's resource id. setVariable stores the item and sets bit
 * 0x1, while invalidateAll sets bit 0x2. executeBindings clears the bits under the lock, writes
 * all three views when either bit is present, and makes the title bold only on a full rebind. No
 * observables are registered, so later edits to the item's fields do not reach the views until
 * setVariable or invalidateAll runs again.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ar.gob.galretix.R;
import bindings.ViewBindings;
import mainscreen.ItemsContainer;

public class SubHeaderBindingImpl extends SubHeaderBinding {

    /**
     * Bits: 0x1 means the item changed, 0x2 a full rebind from invalidateAll(). Starting at -1 marks
     * everything dirty.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout container;
    public final TextView subtitle;

    public SubHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped with no id map: 0 is the container, 1 the title and 2 the
        // subtitle, as the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SubHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots, which is why onFieldChange can only
        // report no change.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.title.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.subtitle = (TextView) bindings[2];
        this.subtitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;

        // Only variable id 2, the ItemDetails, is accepted.
        if (2 == variableId) {
            // A null item is accepted. The next pass then clears the title and subtitle and
            // removes the background.
            this.item = (ItemsContainer.ItemDetails) value;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long lastLiveDirtyFlags;
        synchronized (this) {
            lastLiveDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        int iconRes = 0;
        ItemsContainer.ItemDetails item1 = this.item;
        String subtitleText = null;
        // Either bit rebinds the title, the background and the subtitle.
        long itemDirty = lastLiveDirtyFlags & 0x3L;
        Drawable consejoContainerBg;
        String titleText;

        if (itemDirty != 0) {
            // With no item, the drawable id stays 0 and the title and subtitle stay null.
            if (item1 != null) {
                // Example: an iconRes of 0 gives no drawable and so a null background, while a
                // non-zero id is resolved through the root view's context.
                iconRes = item1.iconRes;
                subtitleText = item1.subtitleText;
                titleText = item1.titleText;
            } else {
                titleText = null;
            }

            // El recurso del ítem se usa como fondo del contenedor
            consejoContainerBg = iconRes != 0 ? getRoot().getContext().getDrawable(iconRes) : null;
        } else {
            // These defaults never reach the views, because the writes below use the same
            // itemDirty test.
            consejoContainerBg = null;
            titleText = null;
        }

        if (itemDirty != 0) {
            TextViewBindingAdapter.setText(this.title, titleText);
            this.container.setBackground(consejoContainerBg);
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
        }

        // The bold title is applied only on a full rebind, not when the item changes.
        if ((lastLiveDirtyFlags & 0x2L) != 0) {
            ViewBindings.setBold(this.title, true);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x2. The 0x3 mask in executeBindings() makes this cover the item views
            // too.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // With no registered observables there is nothing to react to, so no change is ever
        // reported.
        return false;
    }
}
