/*
 * Shows the antecedents list as check boxes. Ticks go straight into the shared view model, and the
 * next button advances the step.
 */
package ar.gob.galretix.flujos.autodiagnostico

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.databinding.AntecedentsFragmentBaseBinding

import ar.gob.galretix.R

import extensions.injectViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import ui.ViewModelHolder

/**
 * Step 3: the antecedents to tick.
 */
class AntecedentesFragment : Fragment(), ViewModelHolder {

    /**
     * Shared with the activity and the other steps, so the ticks outlive this fragment.
     */
    override val viewModel: AutodiagnosticoViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: AntecedentsFragmentBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_autodiagnostico_antecedentes, container, false)
        // The adapter edits viewModel.antecedentes in place. first is left at 0, so the stored
        // indexes match the array's positions.
        binding.listView.adapter = ListaTildesAdapter(resources.getStringArray(R.array.antecedentes).asList(), viewModel.antecedentes)
        // siguiente stops at the last step.
        binding.nextButton.setOnClickListener { viewModel.siguiente() }
        return binding.injectViewModel(this)
    }
}
