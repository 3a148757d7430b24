/*
 * Builds the single activity: a data-bound layout with the toolbar as action bar, a side menu
 * header bound to DrawerViewModel, and a NavHostFragment running nav_graph. The two view models
 * feed it through MainActivityObserver, each stream with its own index. binding and navController
 * can be read from outside but are set only here.
 */
package ar.gob.galretix.flujos.pantallaprincipal

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import app.databinding.DrawerBinding
import app.databinding.MainActivityBinding

import ar.gob.galretix.R
import ar.gob.galretix.flujos.pantallaprincipal.drawer.DrawerViewModel

import extensions.VIEW_MODEL

import observers.MainActivityObserver

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: toolbar, side menu (the user and links), pull to refresh, and the screens of
 * nav_graph, from the splash on.
 */
class MainActivity : AppCompatActivity() {

    private val viewModel: MainActivityViewModel by viewModel()
    private val drawerViewModel: DrawerViewModel by viewModel()

    lateinit var binding: MainActivityBinding
        private set
    lateinit var navController: NavController
        private set
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // With the activity as lifecycle owner, the layout's bound LiveData values update live.
        binding.lifecycleOwner = this
        binding.setVariable(VIEW_MODEL, viewModel)
        setSupportActionBar(binding.toolbar)

        // Inflated without attaching to the navigation view, then added once by addHeaderView.
        val drawer: DrawerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.nav_drawer_layout, binding.navigationView, false)
        drawer.lifecycleOwner = this
        drawer.setViewModel(drawerViewModel)
        binding.navigationView.addHeaderView(drawer.root)

        // After a recreation the restored host is reused; only when none exists is one created,
        // committed with commitNow so its navController is ready on the next line.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
                ?: NavHostFragment.create(R.navigation.nav_graph).also {
                    supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, it)
                            .setPrimaryNavigationFragment(it).commitNow()
                }
        navController = host.navController
        // Splash and home are top-level: there the toolbar shows the drawer toggle, not an up
        // arrow.
        appBarConfiguration = AppBarConfiguration.Builder(R.id.splashFragment, R.id.homeFragment)
                .setOpenableLayout(binding.drawerLayout).build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        viewModel.screens.observe(this, MainActivityObserver(this, 0))
        drawerViewModel.actions.observe(this, MainActivityObserver(this, 1))
        // the options menu is rebuilt when the user changes
        drawerViewModel.user.observe(this, MainActivityObserver(this, 2))
    }

    /**
     * Up first goes to the nav controller, which opens the drawer on a top-level screen, then
     * falls back to the default.
     */
    override fun onSupportNavigateUp(): Boolean = NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
}
