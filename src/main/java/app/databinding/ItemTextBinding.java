/*
 * Concrete title and subtitle item binding. setTitle and setSubtitle store the string, set a dirty
 * bit, notify property listeners and request a rebind, and executeBindings then writes only the
 * texts whose bits are set. Bit 1 marks the subtitle, bit 2 the title and bit 4 a full
 * invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ar.gob.galretix.R;

import com.google.android.material.textview.MaterialTextView;

public class ItemTextBinding
  extends ConsejoItemBinding
{
  public long dirtyFlags = -1L;
  
  public ItemTextBinding(DataBindingComponent bindingComponent, View root)
  {
    // With no id map, the three views are found by tag: 0 is the LinearLayout, 1 the title and 2
    // the subtitle.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }
  
  private ItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (MaterialTextView)bindings[1], (MaterialTextView)bindings[2]);
    this.titleView.setTag(null);
    ((LinearLayout)bindings[0]).setTag(null);
    this.subtitleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String subtitleText = this.subtitle;
    String titleText = this.title;
    // The mask 0x5 joins the subtitle bit with the invalidate bit, and 0x6 joins the title bit
    // with it. For example, after only setTitle the flags are 2: 2 & 6 = 2 updates the title,
    // while 2 & 5 = 0 leaves the subtitle alone.
    long subtitleChanged = flags & 0x5;
    if ((flags & 0x6) != 0L) {
      TextViewBindingAdapter.setText(this.titleView, titleText);
    }
    if (subtitleChanged != 0L) {
      TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 4 is in both masks, so a full invalidation rewrites both texts.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Variable id 1 routes to the subtitle and id 4 to the title, and the setters notify with the
    // same ids.
    if (1 == variableId)
    {
      setSubtitle((String)variable);
      return true;
    }
    if (4 == variableId)
    {
      setTitle((String)variable);
      return true;
    }
    return false;
  }
  
  @Override
  public void setSubtitle(String subtitle)
  {
    this.subtitle = subtitle;
    synchronized (this)
    {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }
  
  @Override
  public void setTitle(String title)
  {
    this.title = title;
    synchronized (this)
    {
      dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }
}
