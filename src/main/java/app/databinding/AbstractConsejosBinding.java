/*
 * Abstract base for the temperature advice screen binding. It holds four included item bindings as
 * final fields, set once by the constructor. The header text view passed in is accepted but not
 * stored, and sDefaultFlags is fixed at 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractConsejosBinding
  extends ViewDataBinding
{
  public static final int sDefaultFlags;
  public final ConsejoItemBinding consejoCuatro;
  public final ConsejoItemBinding consejoDos;
  public final ConsejoItemBinding consejoTres;
  public final ConsejoItemBinding consejoUno;
  
  static
  {
    sDefaultFlags = 0;
  }
  
  /**
   * The item arguments are stored in order as consejoUno, consejoDos, consejoTres and
   * consejoCuatro, so subclasses decide which layout slot each name gets.
   */
  public AbstractConsejosBinding(Object bindingComponent, View root, int localFieldCount, ConsejoItemBinding firstConsejo, ConsejoItemBinding secondConsejo, ConsejoItemBinding thirdConsejo, ConsejoItemBinding fourthConsejo, MaterialTextView headerView)
  {
    super(bindingComponent, root, localFieldCount);
    this.consejoUno = firstConsejo;
    this.consejoDos = secondConsejo;
    this.consejoTres = thirdConsejo;
    this.consejoCuatro = fourthConsejo;
  }
}
