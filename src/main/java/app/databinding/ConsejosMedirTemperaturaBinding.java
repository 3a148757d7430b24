/*
 * Binds a scrolling screen of four temperature advice items, each an included item layout with its
 * own child binding. On a full invalidation it gives each child a fixed number as its title and a
 * string resource as its subtitle, then runs every child's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all pass on to the four children, so the children must
 * be registered with setContainedBinding in the constructor before these calls run. Changes
 * reported by the children through onFieldChange only mark bits 1 to 8 and do not rewrite the
 * texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ar.gob.galretix.R;

import com.google.android.material.textview.MaterialTextView;

public class ConsejosMedirTemperaturaBinding
  extends AbstractConsejosBinding
{
  /**
   * Sized 7 to match the seven binding slots passed to mapBindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
  public static final SparseIntArray sViewsWithIds;
  public long dirtyFlags = -1L;
  
  static
  {
    String[] layouts = { "item_consejo_medir_temperatura", "item_consejo_medir_temperatura",
        "item_consejo_medir_temperatura", "item_consejo_medir_temperatura" };
    // The includes are declared under slot 1, the ConstraintLayout, which puts the four included
    // items in slots 2 to 5 in layout order.
    sIncludes.layouts[1] = layouts;
    sIncludes.indexes[1] = new int[] { 2, 3, 4, 5 };
    sIncludes.layoutIds[1] = new int[] { R.layout.item_consejo_medir_temperatura, R.layout.item_consejo_medir_temperatura,
        R.layout.item_consejo_medir_temperatura, R.layout.item_consejo_medir_temperatura };
    sViewsWithIds = new SparseIntArray();
    // The header text view is reached by id and goes into slot 6.
    sViewsWithIds.put(R.id.tv_consejos_medir_temperatura, 6);
  }
  
  public ConsejosMedirTemperaturaBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  
  private ConsejosMedirTemperaturaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The slots map as 5 to consejoUno, 3 to consejoDos, 4 to consejoTres and 2 to consejoCuatro.
    // localFieldCount 4 gives one local field id, from 0 to 3, to each child for onFieldChange.
    super(bindingComponent, root, 4, (ConsejoItemBinding)bindings[5], (ConsejoItemBinding)bindings[3], (ConsejoItemBinding)bindings[4], (ConsejoItemBinding)bindings[2], (MaterialTextView)bindings[6]);
    // Each child is registered with this parent so that the parent controls its binding passes.
    setContainedBinding(this.consejoUno);
    setContainedBinding(this.consejoDos);
    setContainedBinding(this.consejoTres);
    setContainedBinding(this.consejoCuatro);
    ((NestedScrollView)bindings[0]).setTag(null);
    ((ConstraintLayout)bindings[1]).setTag(null);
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
    // Bit 0x10 is set only by invalidateAll, so the texts are written on the first pass (the
    // constructor leaves the flags at 16) and after each full invalidation, never because of a
    // child field change.
    if ((flags & 0x10) != 0L)
    {
      this.consejoUno.setSubtitle(getRoot().getResources().getString(R.string.consejo_cuatro_temperatura));
      // Titles are paired in reverse of the field names. Slot 2, the first included item, is
      // consejoCuatro and gets "1", so in layout order the items read 1, 2, 3, 4.
      this.consejoUno.setTitle("4");
      this.consejoDos.setSubtitle(getRoot().getResources().getString(R.string.consejo_dos_temperatura));
      this.consejoDos.setTitle("2");
      this.consejoTres.setSubtitle(getRoot().getResources().getString(R.string.consejo_tres_temperatura));
      this.consejoTres.setTitle("3");
      this.consejoCuatro.setSubtitle(getRoot().getResources().getString(R.string.consejo_uno_temperatura));
      this.consejoCuatro.setTitle("1");
    }
    // run the pending bindings of the included items
    executeBindingsOn(this.consejoCuatro);
    executeBindingsOn(this.consejoDos);
    executeBindingsOn(this.consejoTres);
    executeBindingsOn(this.consejoUno);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    // Only this binding's own flags are read under the lock. The children are checked afterwards,
    // and the method returns true at the first one that has pending work.
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    if (this.consejoCuatro.hasPendingBindings()) {
      return true;
    }
    if (this.consejoDos.hasPendingBindings()) {
      return true;
    }
    if (this.consejoTres.hasPendingBindings()) {
      return true;
    }
    if (this.consejoUno.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Setting the flags to 16 replaces any child-change bits (1 to 8). Each child is then
      // invalidated on its own so that it rebinds as well.
      this.dirtyFlags = 16L;
    }
    this.consejoCuatro.invalidateAll();
    this.consejoDos.invalidateAll();
    this.consejoTres.invalidateAll();
    this.consejoUno.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean changed = false;
    // Local field ids 0, 1, 2 and 3 map to dirty bits 1, 2, 4 and 8. Only fieldId 0 marks a
    // change, and any other local field id returns false.
    if (localFieldId != 0)
    {
      if (localFieldId != 1)
      {
        if (localFieldId != 2)
        {
          if (localFieldId != 3) {
            return false;
          }
          ConsejoItemBinding consejo = (ConsejoItemBinding)object;
          if (fieldId == 0)
          {
            synchronized (this)
            {
              dirtyFlags |= 8L;
              changed = true;
            }
          }
          return changed;
        }
        ConsejoItemBinding consejo = (ConsejoItemBinding)object;
        if (fieldId == 0)
        {
          synchronized (this)
          {
            dirtyFlags |= 4L;
            changed = true;
          }
        }
        return changed;
      }
      ConsejoItemBinding consejo = (ConsejoItemBinding)object;
      if (fieldId == 0)
      {
        synchronized (this)
        {
          dirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    }
    ConsejoItemBinding consejo = (ConsejoItemBinding)object;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        dirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    // Passes the same lifecycle owner to all four children, so their bindings follow the same
    // lifecycle as the parent.
    super.setLifecycleOwner(lifecycleOwner);
    this.consejoCuatro.setLifecycleOwner(lifecycleOwner);
    this.consejoDos.setLifecycleOwner(lifecycleOwner);
    this.consejoTres.setLifecycleOwner(lifecycleOwner);
    this.consejoUno.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Returns true for any variable id without storing anything.
    return true;
  }
}
