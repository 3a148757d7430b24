/*
 * Builds a fixed screen of five tappable text entries and an HTML-formatted header, with no view
 * model and no observables. The constructor maps the eleven binding slots, hands the toolbar,
 * title and images to AbstractToolbarBinding, and gives each entry its own ButtonClickListener
 * with a numeric id. The single pass run after invalidateAll attaches those listeners and sets the
 * header text. A later tap returns through _internalCallbackOnClick, which picks the web address
 * by id and opens it with Links.openUrl, using the root view's context.
 */
package app.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ar.gob.galretix.R;
import callback.ButtonClickListener;
import util.Links;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Main content screen. Five text views each open a fixed web address, and the header shows HTML
 * from a string resource. No variables are bound.
 */
public class PbaBinding
  extends AbstractToolbarBinding
  implements ButtonClickListener.ClickListenerOwner
{
  /**
   * The toolbar, icon, header and footer have ids but no expressions. They fill slots 7 to 10 of
   * the eleven-entry bindings array.
   */
  public static final SparseIntArray sViewsWithIds;
  /**
   * Each listener field pairs with the text view of the same prefix, and executeBindings attaches
   * all five in one step.
   */
  public final View.OnClickListener asistenciaCovidListener;
  public final TextView asistenciaCovidView;
  public final View.OnClickListener asistenteSaludListener;
  public final TextView asistenteSaludView;
  public final View.OnClickListener cuidarPortalListener;
  public final TextView cuidarPortalView;
  /**
   * Only bit 1 is used. invalidateAll sets it and executeBindings clears it at the start of the
   * pass.
   */
  public long dirtyFlags = -1L;
  public final View.OnClickListener defensaConsumidoresListener;
  public final TextView defensaConsumidoresView;
  public final View.OnClickListener portalCoronavirusListener;
  public final TextView portalCoronavirusView;
  
  static
  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.cuidar_icon, 8);
    sViewsWithIds.put(R.id.header, 9);
    sViewsWithIds.put(R.id.footer, 10);
  }
  
  public PbaBinding(DataBindingComponent bindingComponent, View root)
  {
    // Slots 7 to 10 come from sViewsWithIds, and slots 0 to 6 hold the root, the title and the
    // five entries, which the private constructor casts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  
  private PbaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The three image views go to the base, which does not store them. Slot 1 becomes titleView.
    super(bindingComponent, root, 0, (ImageView)bindings[8], (ImageView)bindings[10], (ImageView)bindings[9], (TextView)bindings[1], (MaterialToolbar)bindings[7]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.defensaConsumidoresView = ((TextView)bindings[2]);
    this.defensaConsumidoresView.setTag(null);
    this.portalCoronavirusView = ((TextView)bindings[3]);
    this.portalCoronavirusView.setTag(null);
    this.asistenteSaludView = ((TextView)bindings[4]);
    this.asistenteSaludView.setTag(null);
    this.cuidarPortalView = ((TextView)bindings[5]);
    this.cuidarPortalView.setTag(null);
    this.asistenciaCovidView = ((TextView)bindings[6]);
    this.asistenciaCovidView.setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Each listener's number comes back as sourceId in _internalCallbackOnClick: 1 is consumer
    // protection, 2 the portal, 3 the health assistant, 4 the tracking portal and 5 the care
    // login.
    this.asistenciaCovidListener = new ButtonClickListener(this, 5);
    this.asistenteSaludListener = new ButtonClickListener(this, 3);
    this.cuidarPortalListener = new ButtonClickListener(this, 4);
    this.portalCoronavirusListener = new ButtonClickListener(this, 2);
    this.defensaConsumidoresListener = new ButtonClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view)
  {
    // Any id outside 1 to 5 does nothing.
    if (sourceId != 1)
    {
      if (sourceId != 2)
      {
        if (sourceId != 3)
        {
          if (sourceId != 4)
          {
            if (sourceId == 5)
            {
              // The context is taken from the root view at tap time, so the binding never stores
              // one.
              Links.openUrl(getRoot().getContext(), "https://care.province.example/login");
            }
          }
          else
          {
            Links.openUrl(getRoot().getContext(), "https://health-portal.province.example/tracking/");
          }
        }
        else
        {
          Links.openUrl(getRoot().getContext(), "https://assistant.digital.province.example/?app");
        }
      }
      else
      {
        Links.openUrl(getRoot().getContext(), "https://health-portal.province.example");
      }
    }
    else
    {
      Links.openUrl(getRoot().getContext(), "https://www.province.example/consumer-protection");
    }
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
    // Bit 1 is set only by invalidateAll. The listeners and header text never change, so one pass
    // installs them.
    if ((flags & 0x1) != 0L)
    {
      this.defensaConsumidoresView.setOnClickListener(this.defensaConsumidoresListener);
      this.portalCoronavirusView.setOnClickListener(this.portalCoronavirusListener);
      this.asistenteSaludView.setOnClickListener(this.asistenteSaludListener);
      this.cuidarPortalView.setOnClickListener(this.cuidarPortalListener);
      this.asistenciaCovidView.setOnClickListener(this.asistenciaCovidListener);
      // titleView is the slot 1 text view passed to the base, and here it serves as the header.
      TextView headerText = this.titleView;
      // The resource string is parsed as HTML, so its markup shows as styled text rather than
      // literal tags.
      TextViewBindingAdapter.setText(headerText, Html.fromHtml(headerText.getResources().getString(R.string.pba_header_text)));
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
      // Assigning instead of ORing loses nothing, because bit 1 is the only bit this binding has.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // The local field count is 0, so no observable is ever registered and there is never a change
    // to report.
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // There is nothing to bind; every id is reported as accepted and then ignored.
    return true;
  }
}
