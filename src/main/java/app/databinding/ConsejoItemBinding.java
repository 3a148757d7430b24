/*
 * Abstract contract for an item binding that shows a title and a subtitle in two
 * MaterialTextViews. Subclasses keep the current strings in the public fields and implement
 * setTitle and setSubtitle to store a value and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ConsejoItemBinding
  extends ViewDataBinding
{
  public final MaterialTextView subtitleView;
  public String subtitle;
  public final MaterialTextView titleView;
  public String title;
  
  public ConsejoItemBinding(Object bindingComponent, View root, int localFieldCount, MaterialTextView titleView, MaterialTextView subtitleView)
  {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
  
  public abstract void setSubtitle(String subtitle);
  
  public abstract void setTitle(String title);
}
