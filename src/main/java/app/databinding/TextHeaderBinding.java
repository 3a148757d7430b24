/*
 * Abstract base for a header binding. It keeps the title text view, the image view and the current
 * CredentialViewModel.HeaderState for subclasses to bind. The first TextView argument to the
 * constructor is accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import credential.CredentialViewModel;

public abstract class TextHeaderBinding
  extends ViewDataBinding
{
  public static final int sDefaultFlags;
  public final ImageView imageView;
  /**
   * Mutable and left unset by this constructor. Subclasses assign it when the state variable is
   * set and read it during binding.
   */
  public CredentialViewModel.HeaderState mViewModelState;
  public final TextView titleView;
  
  static
  {
    sDefaultFlags = 0;
  }
  
  public TextHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView headerView, TextView titleView, ImageView imageView)
  {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.imageView = imageView;
  }
}
