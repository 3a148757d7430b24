/*
 * Abstract binding base that keeps only the version text view. The two image views passed to the
 * constructor are dropped, and sDefaultFlags is always 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractVersionBinding
  extends ViewDataBinding
{
  public static final int sDefaultFlags;
  public final TextView versionView;
  
  static
  {
    sDefaultFlags = 0;
  }
  
  public AbstractVersionBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstImageView, ImageView secondImageView, TextView versionView)
  {
    super(bindingComponent, root, localFieldCount);
    this.versionView = versionView;
  }
}
