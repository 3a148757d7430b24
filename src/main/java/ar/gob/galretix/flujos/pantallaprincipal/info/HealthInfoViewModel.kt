/*
 * Takes the stored user from UserManager's stream and keeps it in a LiveData. From it, it derives
 * the health info and the two vaccination cards for binding. The subscription starts in init, does
 * its work on the io scheduler and writes _user on the main thread. healthInfo and both vaccine
 * LiveData recompute through map each time _user changes.
 */
package ar.gob.galretix.flujos.pantallaprincipal.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import ar.gob.galretix.R
import ar.gob.galretix.data.UserManager
import ar.gob.galretix.data.local.modelo.LocalHealthInfo
import ar.gob.galretix.data.local.modelo.LocalUser
import ar.gob.galretix.data.local.modelo.VaccineInfo
import ar.gob.galretix.data.remoto.modelo.VaccineStatus

import extensions.toAsyncStream

import io.reactivex.rxjava3.kotlin.plusAssign

import timber.log.Timber

import viewmodel.BaseViewModel

/**
 * The stored user's health information: vaccination here and abroad, last negative test.
 */
class HealthInfoViewModel(userManager: UserManager) : BaseViewModel() {

    private val _user = MutableLiveData<LocalUser>()
    val user: LiveData<LocalUser>
        get() = _user

    val healthInfo: LiveData<LocalHealthInfo?> = _user.map { it.currentState.healthInfo }
    /**
     * A missing health info or a missing vaccination gives null instead of a VaccineInfoUI, so the
     * layout gets null for that card.
     */
    val argentinaVaccineInfo: LiveData<VaccineInfoUI?> = healthInfo.map { it?.argentinaVaccineInfo?.let(::VaccineInfoUI) }
    val foreignVaccineInfo: LiveData<VaccineInfoUI?> = healthInfo.map { it?.foreignVaccineInfo?.let(::VaccineInfoUI) }

    init {
        // Timber.e receives any error, and under Rx rules the error ends the subscription, so
        // later users are not received and the last one stays shown.
        disposables += userManager.user
                .toAsyncStream()
                .subscribe({ _user.value = it.user }, Timber::e)
    }

    /** How a vaccination state is shown: its text, the card background, the text colour (null: grey). */
    class VaccineInfoUI(info: VaccineInfo) {
        /**
         * Example: COMPLETE gives vacuna_completa on the green background in covid_verde. PARTIAL
         * gives vacuna_parcial on grey in covid_fucsia. NOT_VACCINATED gives vacuna_ninguna on
         * grey with no colour.
         */
        val statusRes: Int = when (info.status) {
            VaccineStatus.NOT_VACCINATED -> R.string.vacuna_ninguna
            VaccineStatus.PARTIAL -> R.string.vacuna_parcial
            VaccineStatus.COMPLETE -> R.string.vacuna_completa
        }
        val backgroundRes: Int? = if (info.status == VaccineStatus.COMPLETE) R.drawable.background_green_square else R.drawable.background_grey_square
        val statusColorRes: Int? = when (info.status) {
            VaccineStatus.NOT_VACCINATED -> null
            VaccineStatus.PARTIAL -> R.color.covid_fucsia
            VaccineStatus.COMPLETE -> R.color.covid_verde
        }
    }
}
