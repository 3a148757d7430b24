/*
 * Builds the summary screen once from the shared answers: the temperature, the symptom names and
 * the antecedent names. It wires restart and send to the view model. Restart resets the answers
 * and returns to step 1, so this fragment is replaced instead of refreshed. Send leaves the result
 * or error to the activity's observers.
 */
package ar.gob.galretix.flujos.autodiagnostico

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.databinding.ConfirmacionBaseBinding

import ar.gob.galretix.R

import extensions.injectViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import symptoms.SymptomNames

import ui.ViewModelHolder

/**
 * Step 4: the answers, with a link that starts over and a button that sends them.
 */
class ConfirmacionFragment : Fragment(), ViewModelHolder {

    /**
     * The same instance as the activity and the earlier steps, so the answers are all there.
     */
    override val viewModel: AutodiagnosticoViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ConfirmacionBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_autodiagnostico_confirmacion, container, false)
        // Used when a set is empty, because joinToString then gives an empty string.
        val ninguno = getString(R.string.ninguno)
        val antecedentes = resources.getStringArray(R.array.antecedentes)
        binding.temperatureView.text = getString(R.string.confirmacion_temperatura, viewModel.temperaturaTexto())
        binding.symptomsView.text = getString(R.string.confirmacion_sintomas,
                viewModel.sintomas.joinToString { SymptomNames.NAMES[it] }.ifEmpty { ninguno })
        binding.antecedentsView.text = getString(R.string.confirmacion_antecedentes,
                viewModel.antecedentes.joinToString { antecedentes[it] }.ifEmpty { ninguno })
        binding.resetButton.setOnClickListener { viewModel.reiniciar() }
        // Sending starts the server call. The activity reacts to its result or error.
        binding.nextButton.setOnClickListener { viewModel.enviar() }
        return binding.injectViewModel(this)
    }
}
