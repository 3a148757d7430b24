/*
 * Binds a card layout to a HomeItem that is set through variable id 2 and held in the inherited
 * dataTag. On the next executeBindings, the item's icon, title and subtitle resource ids, and its
 * optional background drawable, are written into the views. Two dirty bits drive this: bit 1 is
 * set when the item changes and bit 2 is set by invalidateAll, and either one triggers the full
 * update.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.gob.galretix.R;

import bindings.ViewBindings;
import home.HomeItem;

public class CardItemBinding
  extends IconTextBindingBase
{
  public long dirtyFlags = -1L;
  public final ConstraintLayout layoutRoot;
  
  public CardItemBinding(DataBindingComponent bindingComponent, View root)
  {
    // With no id map, all five views are found by tag: 0 is the CardView, 1 the inner layout, 2
    // the subtitle, 3 the title and 4 the icon.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }
  
  private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (ImageView)bindings[4], (TextView)bindings[3], (TextView)bindings[2], 0);
    this.icon.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    ((CardView)bindings[0]).setTag(null);
    this.layoutRoot = ((ConstraintLayout)bindings[1]);
    this.layoutRoot.setTag(null);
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
      // The flags are copied and cleared under the lock, so a setVariable arriving during this
      // pass sets a new bit for the next pass instead of being lost.
      this.dirtyFlags = 0L;
    }
    HomeItem item = (HomeItem)this.dataTag;
    Drawable background = null;
    int iconRes = 0;
    // The mask 0x3 covers both the item bit and the invalidate bit. For example, after
    // construction the flags are 2, and 2 & 3 = 2, so the views are filled even while the item is
    // still null.
    long itemChanged = flags & 0x3;
    int subtitleRes;
    int titleRes;
    if (itemChanged != 0L)
    {
      int backgroundRes = 0;
      if (item != null)
      {
        subtitleRes = item.subtitleRes;
        backgroundRes = item.backgroundRes;
        iconRes = item.iconRes;
        titleRes = item.titleRes;
      }
      else
      {
        // A null item leaves every resource id at 0, so the icon is cleared with
        // setImageResource(0).
        subtitleRes = 0;
        iconRes = 0;
        titleRes = 0;
      }
      Context context = getRoot().getContext();
      // A background id of 0 gives a null drawable, and setBackground(null) then removes any
      // earlier background.
      background = backgroundRes != 0 ? context.getDrawable(backgroundRes) : null;
    }
    else
    {
      subtitleRes = 0;
      titleRes = 0;
    }
    if (itemChanged != 0L)
    {
      this.icon.setImageResource(iconRes);
      ViewBindings.setTextRes(this.title, titleRes);
      ViewBindings.setTextRes(this.subtitle, subtitleRes);
      this.layoutRoot.setBackground(background);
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
      // The value 2 replaces any pending bits rather than adding to them. That is enough because
      // bit 2 alone triggers every view update.
      this.dirtyFlags = 2L;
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
    // Only variable id 2 is taken. Any other id returns false, so the caller can tell that the
    // variable was not applied.
    if (2 == variableId)
    {
      this.dataTag = (HomeItem)variable;
      synchronized (this)
      {
        dirtyFlags |= 1L;
      }
      notifyPropertyChanged(2);
      requestRebind();
      return true;
    }
    return false;
  }
}
