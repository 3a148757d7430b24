/*
 * Keeps the main screen's swipe-refresh spinner in step with the view model's refreshing flag, and
 * turns a pull gesture into a call on that model. setVariable and onFieldChange only set dirty
 * bits and ask for a rebind. executeBindings later takes and clears those bits under the lock,
 * pushes values to the views, and re-registers the observed ObservableBoolean whenever the model
 * may have changed. The constructor maps the five binding slots, clears the view tags, builds the
 * refresh listener and then calls invalidateAll, so the first pass installs both the listener and
 * the initial spinner state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ar.gob.galretix.R;
import ar.gob.galretix.flujos.pantallaprincipal.MainActivityViewModel;

import callback.RefreshListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

/**
 * Binds the main screen's MainActivityViewModel. The refresh spinner follows the model's
 * refreshing observable, and a pull to refresh calls the model.
 */
public class MainActivityBindingImpl
  extends MainActivityBinding
  implements RefreshListener.RefreshListenerOwner
{
  /**
   * These views have ids but no expressions. They are mapped to their slots in the five-entry
   * bindings array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Bit 1 means the refreshing observable changed, bit 2 means the view model was replaced, and
   * bit 4 means a full rebind.
   */
  public long dirtyFlags = -1L;
  /**
   * Created once in the constructor and kept for the life of the binding. executeBindings attaches
   * it to the refresh layout only on a full rebind, and its pulls come back through
   * _internalCallbackOnRefresh.
   */
  public final SwipeRefreshLayout.OnRefreshListener refreshListener;
  
  static
  {
    sViewsWithIds.put(R.id.app_bar_principal, 2);
    sViewsWithIds.put(R.id.toolb_bar_principal, 3);
    sViewsWithIds.put(R.id.nav_view, 4);
  }
  
  public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // Slots 2 to 4 come from sViewsWithIds, and slots 0 and 1 are the drawer and refresh layout
    // cast in the private constructor. The null argument means no included layouts are mapped.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  
  private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 1 gives the base one observable slot, local field 0, which executeBindings points at the
    // refreshing flag.
    super(bindingComponent, root, 1, (AppBarLayout)bindings[2], (DrawerLayout)bindings[0], (NavigationView)bindings[4], (SwipeRefreshLayout)bindings[1], (MaterialToolbar)bindings[3]);
    this.drawerLayout.setTag(null);
    this.swipeRefresh.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Assigned before invalidateAll, so any pass that call schedules installs a non-null listener.
    // The 1 comes back as sourceId.
    this.refreshListener = new RefreshListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void _internalCallbackOnRefresh(int sourceId)
  {
    // The model is read when the pull happens, so a model set after binding is used. With no
    // model, the pull is ignored.
    MainActivityViewModel model = this.viewModel;
    if (model != null) {
      model.refresh();
    }
  }
  
  @Override
  public void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      flags = this.dirtyFlags;
      // Because the bits are cleared under the lock, a change that arrives during this pass sets a
      // fresh bit and schedules another pass.
      this.dirtyFlags = 0L;
    }
    MainActivityViewModel model = this.viewModel;
    ObservableBoolean refreshing = null;
    boolean isRefreshing = false;
    // Any of the three bits re-reads the observable, because a new model brings a different
    // ObservableBoolean.
    long refreshingChanged = flags & 0x7;
    if (refreshingChanged != 0L)
    {
      if (model != null) {
        refreshing = model.isRefreshing();
      }
      // Moves the observation of local field 0 to the current observable, so later changes reach
      // onFieldChange. With no model the observable is null.
      updateRegistration(0, refreshing);
      if (refreshing != null) {
        isRefreshing = refreshing.get();
      }
    }
    if (refreshingChanged != 0L) {
      // Without a model or observable, the spinner is turned off.
      this.swipeRefresh.setRefreshing(isRefreshing);
    }
    // The listener never changes, so it is installed only on a full rebind.
    if ((flags & 0x4) != 0L) {
      this.swipeRefresh.setOnRefreshListener(this.refreshListener);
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
      // This assigns rather than ORs, so earlier bits are dropped; that loses nothing, because the
      // 0x7 mask in executeBindings treats bit 4 as covering the spinner too.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean changed = false;
    // Only local field 0, the refreshing observable, is registered.
    if (localFieldId != 0) {
      return false;
    }
    ObservableBoolean refreshing = (ObservableBoolean)object;
    // Only fieldId 0 marks the binding dirty; other property ids are ignored.
    if (fieldId == 0)
    {
      synchronized (this)
      {
        // Bit 1 alone makes the next pass re-read the flag and update the spinner, but it does not
        // reattach the listener.
        dirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Variable id 5 is the view model. Other ids return false.
    if (5 == variableId)
    {
      this.viewModel = (MainActivityViewModel)variable;
      synchronized (this)
      {
        dirtyFlags |= 2L;
      }
      // requestRebind schedules a pass in which bit 2 reloads the observable from the new model
      // and moves the slot 0 registration onto it.
      notifyPropertyChanged(5);
      requestRebind();
      return true;
    }
    return false;
  }
}
