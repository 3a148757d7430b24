/*
 * Shows the home cards through the fragment_home binding and turns a tapped card into navigation.
 * onCreateView binds HomeViewModel to the view's lifecycle, then onViewCreated observes the view
 * model's selected LiveData. open sends each card either to a navigation action or to the
 * self-diagnosis activity.
 */
package ar.gob.galretix.flujos.pantallaprincipal.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment.findNavController

import app.databinding.HomeBindingBase

import ar.gob.galretix.R
import ar.gob.galretix.flujos.autodiagnostico.AutodiagnosticoActivity

import extensions.injectViewModel

import home.HomeItem

import org.koin.androidx.viewmodel.ext.android.viewModel

import ui.ViewModelHolder

/**
 * The home screen's cards; each opens its screen.
 */
class HomeFragment : Fragment(), ViewModelHolder {

    override val viewModel: HomeViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            DataBindingUtil.inflate<HomeBindingBase>(inflater, R.layout.fragment_home, container, false).injectViewModel(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so delivery stops when the view is destroyed; a value
        // whose consume() returns null opens nothing.
        viewModel.selected.observe(viewLifecycleOwner) { it.consume()?.let(::open) }
    }

    /**
     * The when covers every HomeItem, so a new card without a branch here fails to compile.
     */
    private fun open(item: HomeItem) = when (item) {
        HomeItem.CREDENTIAL -> findNavController(this).navigate(R.id.action_home_to_main_screen)
        HomeItem.SELF_DIAGNOSIS -> AutodiagnosticoActivity.start(requireContext(), true)
        HomeItem.HEALTH_INFO -> findNavController(this).navigate(R.id.action_home_to_health_info)
        HomeItem.NOTIFICATIONS -> findNavController(this).navigate(R.id.action_home_to_notifications)
    }
}
