/*
 * First step: a temperature field kept in step with the shared view model, which the user can type
 * into or nudge by a fixed step, plus a tips dialog and a next button. Typing writes the parsed
 * number into the view model; the buttons change the value there and write its text back into the
 * field.
 */
package ar.gob.galretix.flujos.autodiagnostico

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.databinding.AutodiagnosticoTemperaturaBinding

import ar.gob.galretix.R

import extensions.injectViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import ui.ViewModelHolder

/**
 * Step 1: the temperature, typed or changed with − and +, with three tips and more in a dialog.
 */
class TemperaturaFragment : Fragment(), ViewModelHolder {

    override val viewModel: AutodiagnosticoViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: AutodiagnosticoTemperaturaBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_autodiagnostico_temperatura, container, false)
        val input = binding.temperatureInput
        input.setText(viewModel.temperaturaTexto())
        // A comma is taken as decimal mark, so "37,5" becomes 37.5; text that doesn't parse, such
        // as "" or "37,", leaves the stored value as it was.
        input.doAfterTextChanged { text -> text.toString().replace(',', '.').toDoubleOrNull()?.let { viewModel.temperatura = it } }
        binding.decrementButton.setOnClickListener {
            viewModel.cambiarTemperatura(-PASO_TEMPERATURA)
            // Setting the text fires the listener above, which parses the shown text and stores it
            // again.
            input.setText(viewModel.temperaturaTexto())
        }
        binding.incrementButton.setOnClickListener {
            viewModel.cambiarTemperatura(PASO_TEMPERATURA)
            input.setText(viewModel.temperaturaTexto())
        }
        binding.moreInfoView.setOnClickListener { ConsejosDialog().show(childFragmentManager, ConsejosDialog.TAG) }
        binding.nextButton.setOnClickListener { viewModel.siguiente() }
        return binding.injectViewModel(this)
    }

    companion object {
        /**
         * Each press of − or + moves the value by this much, e.g. 36.5 to 36.6.
         */
        const val PASO_TEMPERATURA = 0.1
    }
}
