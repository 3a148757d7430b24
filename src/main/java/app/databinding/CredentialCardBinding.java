/*
 * Binds a credential header card to a CredentialViewModel.HeaderState set through variable id 2
 * and stored in the inherited mViewModelState. Each update writes the state's text resource, icon
 * resource and optional background drawable. A full invalidation also makes the title bold.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.gob.galretix.R;

import bindings.ViewBindings;
import credential.CredentialViewModel;

public class CredentialCardBinding
  extends TextHeaderBinding
{
  public static final SparseIntArray sViewsWithIds;
  public long dirtyFlags = -1L;
  public final ConstraintLayout layoutRoot;
  
  static
  {
    sViewsWithIds = new SparseIntArray();
    // The header view is reached by id and goes into slot 3, which reaches TextHeaderBinding as
    // its headerView argument, and that argument is not stored.
    sViewsWithIds.put(R.id.header_credencial, 3);
  }
  
  public CredentialCardBinding(DataBindingComponent bindingComponent, View root)
  {
    // The four slots are 0 for the root layout, 1 for the image, 2 for the title (found by tag)
    // and 3 for the header.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  
  private CredentialCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (TextView)bindings[3], (TextView)bindings[2], (ImageView)bindings[1]);
    this.titleView.setTag(null);
    this.imageView.setTag(null);
    this.layoutRoot = (ConstraintLayout)bindings[0];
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
      this.dirtyFlags = 0L;
    }
    CredentialViewModel.HeaderState state = this.mViewModelState;
    Drawable background = null;
    int textRes = 0;
    // The mask 0x3 joins bit 1 (state set through setVariable) and bit 2 (invalidateAll), so
    // either one refreshes the text, the icon and the background.
    long stateChanged = flags & 0x3;
    int iconRes;
    if (stateChanged != 0L)
    {
      int backgroundRes = 0;
      if (state != null)
      {
        backgroundRes = state.backgroundRes;
        iconRes = state.iconRes;
        textRes = state.textRes;
      }
      else
      {
        // A null state sends 0 for both the text and the icon resource, and it also leaves the
        // background null.
        textRes = 0;
        iconRes = 0;
      }
      // A background id of 0 gives null, so setBackground removes any earlier drawable.
      background = backgroundRes != 0 ? getRoot().getContext().getDrawable(backgroundRes) : null;
    }
    else
    {
      iconRes = 0;
    }
    if (stateChanged != 0L)
    {
      ViewBindings.setTextRes(this.titleView, textRes);
      this.imageView.setImageResource(iconRes);
      this.layoutRoot.setBackground(background);
    }
    // Bold is applied only on bit 2. The constructor's flags of 2 set it, while a later
    // setVariable alone gives flags 1, and 1 & 2 = 0, so bold is not applied again and simply
    // stays in place.
    if ((flags & 0x2) != 0L)
    {
      ViewBindings.setBold(this.titleView, true);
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
      // The value 2 replaces pending bits, and that single bit triggers both the content update
      // and the bold styling.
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
    // Only variable id 2 is applied, and any other id returns false.
    if (2 == variableId)
    {
      this.mViewModelState = (CredentialViewModel.HeaderState)variable;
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
