/*
 * Abstract holder for an icon view and two text views plus an untyped `dataTag` field; the
 * constructor stores the three views and does not keep its final int argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBindingBase extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    
    public Object dataTag;

    public IconTextBindingBase(Object component, View rootView, int count,
                               ImageView iconView, TextView titleText, TextView subtitleText, int unused) {
        super(component, rootView, count);
        icon = iconView;
        title = titleText;
        subtitle = subtitleText;
    }

}
