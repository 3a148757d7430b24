/*
 * Abstract toolbar binding base that keeps only the title text view and the MaterialToolbar from
 * the views its constructor receives. The three image views passed in are not stored, so
 * subclasses cannot reach them through this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class AbstractToolbarBinding
  extends ViewDataBinding
{
  public static final int sDefaultFlags;
  public final TextView titleView;
  public final MaterialToolbar toolbar;
  
  static
  {
    sDefaultFlags = 0;
  }
  
  public AbstractToolbarBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, ImageView footerView, ImageView headerView, TextView titleView, MaterialToolbar toolbar)
  {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.toolbar = toolbar;
  }
}
