/*
 * Abstract base for a terms and conditions screen binding. It keeps the body, title, subtitle and
 * link text views and the accept CheckBox as final fields, plus a mutable view model reference for
 * subclasses. The frame layout, image view and extra text view passed to the constructor are not
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ar.gob.galretix.flujos.inicio.TermsAndConditionsViewModel;

public abstract class TermsBinding
  extends ViewDataBinding
{
  public static final int sDefaultFlags;
  public final CheckBox acceptCheckBox;
  public final TextView bodyView;
  public final TextView linkView;
  /**
   * Not final, and not set by this constructor, so it stays null until a subclass or caller
   * assigns it.
   */
  public TermsAndConditionsViewModel mTermsViewModel;
  public final TextView subtitleView;
  public final TextView titleView;
  
  static
  {
    sDefaultFlags = 0;
  }
  
  public TermsBinding(Object bindingComponent, View root, int localFieldCount, TextView bodyView, TextView titleView, TextView subtitleView, CheckBox acceptCheckBox, FrameLayout frameLayout, ImageView imageView, TextView extraTextView, TextView linkView)
  {
    super(bindingComponent, root, localFieldCount);
    this.bodyView = bodyView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.acceptCheckBox = acceptCheckBox;
    this.linkView = linkView;
  }
}
