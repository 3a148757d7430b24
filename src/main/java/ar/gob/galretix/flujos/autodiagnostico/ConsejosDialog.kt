/*
 * A dialog showing the tips layout for measuring temperature. Its only button closes it.
 */
package ar.gob.galretix.flujos.autodiagnostico

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import app.databinding.ConsejosMedirTemperaturaBinding

import ar.gob.galretix.R

/**
 * The four tips for measuring the temperature, with a button that closes them.
 */
class ConsejosDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding: ConsejosMedirTemperaturaBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()),
                R.layout.dialog_medir_temperatura_informacion, null, false)
        // Applies the binding at once, before the view goes into the dialog.
        binding.executePendingBindings()
        return AlertDialog.Builder(requireContext())
                .setView(binding.root)
                .setPositiveButton(R.string.lbl_close, null)
                .create()
    }

    companion object {
        /**
         * The tag to show it under in a fragment manager.
         */
        const val TAG = "CONSEJOS_DIALOG_TAG"
    }
}
