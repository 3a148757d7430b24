/*
 * Hosts the main screen's list: the view model is added as a lifecycle observer in onCreate, and
 * once the view exists its rows and its screen requests go to two MainScreenFragmentObserver
 * instances.
 */
package ar.gob.galretix.flujos.pantallaprincipal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.databinding.RecyclerViewBinding

import ar.gob.galretix.R

import observers.MainScreenFragmentObserver

import org.koin.androidx.viewmodel.ext.android.viewModel

import ui.ViewModelHolder

/**
 * The main screen: the rows of its view model in a list, and the screens the rows open.
 */
open class BaseMainScreenFragment : Fragment(), ViewModelHolder {

    /**
     * Declared as the base type but resolved by Koin as MainScreenViewModel, which builds the
     * rows.
     */
    override val viewModel: BaseMainScreenViewModel by viewModel<MainScreenViewModel>()

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: RecyclerViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the token is refreshed each time the screen starts
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_main_screen, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so updates stop when the view is destroyed and start
        // again with a new one.
        viewModel.items.observe(viewLifecycleOwner, MainScreenFragmentObserver(this, 0))
        viewModel.screens.observe(viewLifecycleOwner, MainScreenFragmentObserver(this, 1))
    }
}
