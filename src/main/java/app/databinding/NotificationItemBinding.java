/*
 * Binds one notification row, in which a LocalNotification set as variable id 2 supplies the
 * title, body, relative date and url. setVariable stores the notification and sets dirty bit 0x1,
 * while invalidateAll sets bit 0x2, and both then call requestRebind. executeBindings copies and
 * clears the flags under the lock, reads each getter once, and writes all four views when either
 * bit is set. A null notification gives null texts and hides the icon.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.gob.galretix.R;
import ar.gob.galretix.data.local.modelo.LocalNotification;

import androidx.databinding.adapters.TextViewBindingAdapter;
import bindings.ViewBindings;

public class NotificationItemBinding extends IconTextBindingBase {

    /**
     * Bit 0x1 marks a new dataTag and bit 0x2 a full invalidation; the constructor replaces the
     * starting all-ones value.
     */
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final TextView mboundView2;

    public NotificationItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // With a null id map, all five slots are found through binding tags and none by view id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , 1);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The body text view has no field in the base class, so this class keeps it as
        // mboundView2.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the dataTag variable; any other id returns false so the caller learns the
        // variable does not belong to this layout.
        if (2 == variableId) {
            this.dataTag = (LocalNotification) variable;
            synchronized(this) {
                // OR-ing keeps any bit already set, so a pending invalidation is not lost.
                mDirtyFlags |= 0x1L;
            }
            // Tells observers of this binding that variable 2 changed.
            notifyPropertyChanged(2);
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
            // Copying and zeroing under the same lock means a setVariable that runs during this
            // pass sets a fresh bit, which triggers the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // dataTag.body
        String dataTagBody = null;
        // dataTag
        LocalNotification dataTag = (LocalNotification) this.dataTag;
        // dataTag.url
        String dataTagUrl = null;
        // dataTag.title
        String dataTagTitle = null;
        // dataTag.relativeDate
        String dataTagRelativeDate = null;

        // dataTag.url != null ? true : false
        boolean dataTagUrlBooleanDataTagUrlValueFalseDataTagUrl = false;

        // Mask 0x3 covers both bits, so a new dataTag and invalidateAll both lead to the values
        // being read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (dataTag != null) {
                    // read dataTag.title
                    dataTagTitle = dataTag.getTitle();
                    // read dataTag.body
                    dataTagBody = dataTag.getBody();
                    // read dataTag.url
                    dataTagUrl = dataTag.getUrl();
                    // read dataTag.relativeDate
                    dataTagRelativeDate = dataTag.getRelativeDate();
                }


                // read dataTag.url != null ? true : false
                dataTagUrlBooleanDataTagUrlValueFalseDataTagUrl = ((dataTagUrl) != null) ? (true) : false;
        }
        // This block uses the same mask as the read above, so the views are written exactly when
        // fresh values were read.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, dataTagBody);
            ViewBindings.setVisible(this.icon, dataTagUrlBooleanDataTagUrlValueFalseDataTagUrl);
            TextViewBindingAdapter.setText(this.subtitle, dataTagRelativeDate);
            TextViewBindingAdapter.setText(this.title, dataTagTitle);
        }
    }
}
