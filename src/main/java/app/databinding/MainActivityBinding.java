/*
 * Abstract binding for the main screen that exposes the drawer, navigation view, swipe-refresh
 * container and toolbar as final fields, plus a settable view model reference. The app bar passed
 * to the constructor is not kept. Subclasses supply the variable handling and the binding passes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ar.gob.galretix.flujos.pantallaprincipal.MainActivityViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialToolbar toolbar;
    
    public MainActivityViewModel viewModel;
    public static final int VIEW_MODEL_ID = 0;

    public MainActivityBinding(Object component, View rootView, int count,
                               AppBarLayout barLayout, DrawerLayout drawerLayout,
                               NavigationView navView, SwipeRefreshLayout swipeRefresh,
                               MaterialToolbar toolbar) {
        // `count` is the number of observable slots, handed to `ViewDataBinding`.
        super(component, rootView, count);
        this.drawerLayout = drawerLayout;
        navigationView = navView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;

    }

}
