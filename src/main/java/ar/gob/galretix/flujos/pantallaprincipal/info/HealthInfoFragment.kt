/*
 * Inflates fragment_health_info and binds HealthInfoViewModel to it. All content then comes from
 * the view model's LiveData through data binding, with the view's lifecycle as owner, so updates
 * stop when the view is gone.
 */
package ar.gob.galretix.flujos.pantallaprincipal.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.databinding.HealthInfoBinding

import ar.gob.galretix.R

import extensions.injectViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import ui.ViewModelHolder

/**
 * The stored user's health information.
 */
class HealthInfoFragment : Fragment(), ViewModelHolder {

    override val viewModel: HealthInfoViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            DataBindingUtil.inflate<HealthInfoBinding>(inflater, R.layout.fragment_health_info, container, false).injectViewModel(this)
}
