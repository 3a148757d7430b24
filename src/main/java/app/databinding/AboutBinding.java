/*
 * Binds a layout made of a root ConstraintLayout, two image views and a version text view, but
 * declares no binding variables, so no view content is ever set from data. The static id map tells
 * mapBindings which slot each view goes into, and the constructor then marks the binding invalid.
 * executeBindings only clears the dirty flag, and hasPendingBindings reports whether that flag is
 * still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.gob.galretix.R;

public class AboutBinding
  extends AbstractVersionBinding
{
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts at -1 (all bits set), so the binding counts as pending even before the constructor
   * calls invalidateAll.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    // Slots 1 to 3 come from these ids, and slot 0 is the root layout, which gives the array size
    // of 4 used below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.imageView2, 2);
    sViewsWithIds.put(R.id.version, 3);
  }
  
  public AboutBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  
  private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (ImageView)bindings[1], (ImageView)bindings[2], (TextView)bindings[3]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    // Registers this binding on the root view, so the data binding library can find it again from
    // the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // Nothing is bound, so clearing the flag is the whole pass.
      this.dirtyFlags = 0L;
      return;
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
      this.dirtyFlags = 1L;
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
    // Accepts any variable id and reports it as handled, but stores nothing.
    return true;
  }
}
