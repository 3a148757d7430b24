package ar.gob.galretix.flujos.autodiagnostico

import androidx.lifecycle.MutableLiveData

import viewmodel.BaseViewModel

/**
 * The self-diagnosis: its steps (temperature, symptoms, antecedents, confirmation).
 */
class AutodiagnosticoViewModel : BaseViewModel() {

    /** The step shown, from 1; the progress circles follow it. */
    @JvmField
    val pasoActual = MutableLiveData(1)
}
