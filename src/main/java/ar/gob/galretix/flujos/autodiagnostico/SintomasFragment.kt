/*
 * Second step of the self-diagnosis: a list of symptom names to tick, whose ticks land in the view
 * model shared with the other steps, and a button that moves the flow on.
 */
package ar.gob.galretix.flujos.autodiagnostico

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.databinding.SymptomsBaseBinding

import ar.gob.galretix.R

import extensions.injectViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import symptoms.SymptomNames

import ui.ViewModelHolder

/**
 * Step 2: the symptoms to tick.
 */
class SintomasFragment : Fragment(), ViewModelHolder {

    /**
     * Shared with the host activity, so the ticks and the other steps' answers live in one view
     * model.
     */
    override val viewModel: AutodiagnosticoViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: SymptomsBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_autodiagnostico_sintomas, container, false)
        // NAMES[0] stands for no symptom: the list starts at 1.
        binding.recyclerView.adapter = ListaTildesAdapter(SymptomNames.NAMES.asList(), viewModel.sintomas, 1)
        // Moving on is left wholly to the view model; the fragment makes no check of its own.
        binding.nextButton.setOnClickListener { viewModel.siguiente() }
        return binding.injectViewModel(this)
    }
}
