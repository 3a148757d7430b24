/*
 * Holds the self-diagnosis state across its screens: the current step, the temperature and the
 * ticked symptoms and antecedents. enviar sends these through UserManager and publishes either the
 * returned state or the error. reiniciar restores all of them to their start values.
 */
package ar.gob.galretix.flujos.autodiagnostico

import androidx.lifecycle.MutableLiveData

import app.util.OneShotValue

import ar.gob.galretix.data.UserManager
import ar.gob.galretix.data.UserStatus

import extensions.toAsyncCallable

import java.util.Locale
import java.util.TreeSet
import kotlin.math.roundToInt

import timber.log.Timber

import viewmodel.BaseViewModel

/**
 * The self-diagnosis: its steps (temperature, symptoms, antecedents, confirmation) and the answers.
 */
class AutodiagnosticoViewModel(private val userManager: UserManager) : BaseViewModel() {

    /** The step shown, from 1; the progress circles follow it. */
    @JvmField
    val pasoActual = MutableLiveData(1)

    /** The temperature in °C. */
    var temperatura = TEMPERATURA_INICIAL

    /** The ticked symptoms, as indexes of SymptomNames.NAMES (from 1). */
    val sintomas = TreeSet<Int>()

    /** The ticked antecedents, as indexes of R.array.antecedentes. */
    val antecedentes = TreeSet<Int>()

    /** The state the server gave once the answers were sent. */
    val resultado = MutableLiveData<UserStatus>()

    /**
     * Each failure is wrapped so the activity reacts to it once.
     */
    val error = MutableLiveData<OneShotValue<Throwable>>()

    /**
     * Reads as 1 when the LiveData holds null.
     */
    private val paso get() = pasoActual.value ?: 1

    fun siguiente() {
        // Capped at PASOS, so at step 4 this does nothing.
        if (paso < PASOS) pasoActual.value = paso + 1
    }

    /** Goes one step back; false at the first step. */
    fun anterior(): Boolean {
        // Reports false instead of moving, so the caller can leave the flow.
        if (paso == 1) return false
        pasoActual.value = paso - 1
        return true
    }

    /** Adds [delta] to the temperature, kept to one decimal. */
    fun cambiarTemperatura(delta: Double) {
        // Rounding to tenths removes floating drift. For example, 36.5 + 0.1 gives
        // 36.6000000000000014, which becomes 366 and then 36.6.
        temperatura = ((temperatura + delta) * 10).roundToInt() / 10.0
    }

    /**
     * Locale.ROOT always gives a dot and one decimal, for example "36.5".
     */
    fun temperaturaTexto(): String = String.format(Locale.ROOT, "%.1f", temperatura)

    /** Clears the answers and goes back to the first step. */
    fun reiniciar() {
        temperatura = TEMPERATURA_INICIAL
        sintomas.clear()
        antecedentes.clear()
        // Setting step 1 last makes the activity swap back to the first screen.
        pasoActual.value = 1
    }

    fun enviar() {
        // The TreeSets give their indexes in ascending order. They are copied at send time, so
        // later ticks do not change the request.
        disposables.add(userManager.sendSelfDiagnosis(temperatura, sintomas.toList(), antecedentes.toList())
            .toAsyncCallable()
            .subscribe(resultado::setValue) {
                Timber.e(it)
                error.value = OneShotValue(it)
            })
    }

    companion object {
        /**
         * The number of steps, and the upper bound for siguiente.
         */
        const val PASOS = 4
        /**
         * The temperature at the start and after reiniciar.
         */
        const val TEMPERATURA_INICIAL = 36.5
    }
}
