/*
 * Builds the main screen's list of rows. A MediatorLiveData recomputes the whole list whenever the
 * user with its permits, the selected permit, the token or the random question changes. rows turns
 * one snapshot into header, personal data, permits, symptom summary and footer entries, with the
 * permits as DecoratedPermit labels whose colours follow whether the user may circulate.
 */
package ar.gob.galretix.flujos.pantallaprincipal

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import ar.gob.galretix.R
import ar.gob.galretix.data.UserManager
import ar.gob.galretix.data.UserStatus
import ar.gob.galretix.data.canCirculate
import ar.gob.galretix.data.local.DecoratedPermit
import ar.gob.galretix.data.local.modelo.CirculationPermitType
import ar.gob.galretix.data.local.modelo.LocalCirculationPermit
import ar.gob.galretix.data.local.modelo.LocalVacationPermit
import ar.gob.galretix.data.local.modelo.UserWithPermits
import ar.gob.galretix.data.remoto.ApiService
import ar.gob.galretix.data.remoto.modelo.QA
import ar.gob.galretix.flujos.autodiagnostico.Province

import credential.CredentialViewModel.HeaderState

import extensions.toAsyncCallable

import formatting.DateFormatter

import io.reactivex.rxjava3.kotlin.plusAssign

import mainscreen.ItemsContainer

import symptoms.SymptomCode

import timber.log.Timber

/**
 * The main screen's rows, built from the stored user, the selected permit, the token and a
 * question from the server.
 */
class MainScreenViewModel(userManager: UserManager, api: ApiService) : BaseMainScreenViewModel(userManager) {

    /**
     * One question, picked at random once, when the view model is built.
     */
    private val question = MutableLiveData<QA>()

    override val items: LiveData<List<ItemsContainer>> = MediatorLiveData<List<ItemsContainer>>().apply {
        // Every source runs the same rebuild; until the user has a value nothing is emitted,
        // whatever else changes.
        val update = Observer<Any?> { user.value?.let { value = rows(it) } }
        addSource(user, update)
        addSource(selectedPermit, update)
        addSource(token, update)
        addSource(question, update)
    }

    init {
        // An empty question list leaves the question unset and its row out; a failure is only
        // logged.
        disposables += api.getQuestions()
                .toAsyncCallable()
                .subscribe({ questions ->
                    questions.randomOrNull()?.let { question.value = it }
                }, Timber::e)
    }

    private fun rows(data: UserWithPermits): List<ItemsContainer> {
        val user = data.user
        val state = user.currentState
        // canCirculate drives every colour and label below; e.g. a user who cannot circulate gets
        // the pink header, fuchsia colours and the not-enabled label on every permit.
        val circulates = state.userStatus.canCirculate()
        // Circulation permits come first, then vacation ones, so the default selection is the
        // first circulation permit if there is one.
        val permits = data.permits.map { decorate(it, circulates) } + data.vacationPermits.map { decorate(it, circulates) }
        // A previous selection is kept only while an equal permit is still in the list; otherwise
        // the first is taken, and with no permits it is null.
        val selected = selectedPermit.value?.takeIf { it in permits } ?: permits.firstOrNull()
        // listOfNotNull drops absent rows: no coep row without a coep, no permit selector without
        // permits, no question row until one loads. The plate comes from the first circulation
        // permit, else the first vacation permit, else empty; sube comes only from circulation
        // permits. The new-permit entries get true while their list is empty, and a missing token
        // becomes symptom code 0.
        return listOfNotNull(
                if (circulates) HeaderState(R.drawable.background_green_square, R.drawable.ic_medico, R.string.resultado_verde_titulo)
                else HeaderState(R.drawable.background_pink_square, R.drawable.circulo_coloreado_rosa, R.string.resultado_rosa_titulo),
                ItemsContainer.PlateDetails(user.dni, user.fullName, user.address?.toString() ?: "",
                        data.permits.firstOrNull()?.plate ?: data.vacationPermits.firstOrNull()?.plate ?: "",
                        data.permits.firstOrNull()?.sube ?: "", user.province == Province.BSAS),
                state.coep?.let { ItemsContainer.ItemDetails(R.drawable.background_grey_square, it.coep, it.contactInformation) },
                selected?.let { ItemsContainer.PermitListener(permits, it, it.info.isNotEmpty(), this) },
                ItemsContainer.PermitItem(R.string.nuevo_permiso_circulacion, data.permits.isEmpty(), CIRCULATION_FORM),
                ItemsContainer.PermitItem(R.string.nuevo_permiso_turismo, data.vacationPermits.isEmpty(), TOURISM_FORM),
                ItemsContainer.Divider.INSTANCE,
                ItemsContainer.SymptomsPresenter(null, STATUS_TEXT.getValue(state.userStatus),
                        if (circulates) R.color.covid_verde else R.color.covid_fucsia,
                        if (state.pims != null) View.VISIBLE else View.GONE, state.expirationDate,
                        SymptomCode(token.value?.value ?: 0), state.userStatus != UserStatus.INFECTED),
                ItemsContainer.Divider.INSTANCE,
                question.value?.let { ItemsContainer.QuestionItem(it) },
                ItemsContainer.TextItem(R.string.pie_pantalla_principal)
        )
    }

    /**
     * Work permits get the work label and every other type the event label; the text is the
     * reason, " · vence el " and the formatted expiry date.
     */
    private fun decorate(permit: LocalCirculationPermit, circulates: Boolean) = DecoratedPermit(
            if (permit.permitType == CirculationPermitType.WORK) R.string.permiso_trabajo else R.string.permiso_evento,
            if (circulates) R.string.permiso_habilitado else R.string.permiso_no_habilitado,
            "${permit.reason} · vence el ${DateFormatter.formatDate(permit.permitExpirationDate)}",
            if (circulates) R.color.covid_verde else R.color.covid_fucsia,
            permit.url, "${permit.activityType} (${permit.certificateId})")

    /**
     * The text reads "destination, del start al end", both dates through DateFormatter.
     */
    private fun decorate(permit: LocalVacationPermit, circulates: Boolean) = DecoratedPermit(
            R.string.permiso_turismo,
            if (circulates) R.string.permiso_habilitado else R.string.permiso_no_habilitado,
            "${permit.destination}, del ${DateFormatter.formatDate(permit.startDate)} al ${DateFormatter.formatDate(permit.endDate)}",
            if (circulates) R.color.covid_verde else R.color.covid_fucsia,
            permit.url, "${permit.destination} (${permit.certificateId})")

    private companion object {
        /** The forms addNewPermit opens. */
        const val CIRCULATION_FORM = "https://www.portal.example/circular/tramite"
        const val TOURISM_FORM = "https://portal.example/circular/turismo"

        // rows reads this with getValue, so every status a user can hold needs an entry here, or
        // the rebuild throws NoSuchElementException.
        val STATUS_TEXT = mapOf(
                UserStatus.HEALTHY to R.string.estado_sano,
                UserStatus.SUSPECTED to R.string.estado_sospechoso,
                UserStatus.INFECTED to R.string.estado_infectado)
    }
}
