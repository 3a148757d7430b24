/*
 * Holds the logic of the new-terms dialog: each user choice becomes an Action posted on one
 * LiveData the screen observes, and accepting first reports the acceptance to the server.
 */
package ar.gob.galretix.flujos.inicio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ar.gob.galretix.data.local.UserDAO
import ar.gob.galretix.data.remoto.ApiService
import ar.gob.galretix.data.remoto.modelo.TermsAndConditionsResponse

import extensions.toAsyncCompletable

import io.reactivex.rxjava3.kotlin.plusAssign

import timber.log.Timber

import viewmodel.BaseViewModel

/**
 * The new terms and conditions ([response]): the user reads what changed, may open the full text,
 * and accepts or declines them.
 */
class TermsAndConditionsViewModel(
        val response: TermsAndConditionsResponse,
        private val userDAO: UserDAO,
        private val api: ApiService
) : BaseViewModel() {

    private val _actions = MutableLiveData<Action>()
    val actions: LiveData<Action>
        get() = _actions

    fun onCancel() {
        _actions.value = Action.Declined
    }

    fun showTyc() {
        _actions.value = Action.Web(response.url)
    }

    /** Tells the server that the stored user accepts this version. */
    fun acceptTyc() {
        // Reads the stored user for its DNI, then sends it with this response's version; Accepted
        // is posted only on success, and a failure is only logged, leaving the dialog with no
        // action.
        disposables += userDAO.select()
                .flatMapCompletable { api.acceptTerms(it.dni, response.version) }
                .toAsyncCompletable()
                .subscribe({ _actions.value = Action.Accepted }, Timber::e)
    }

    sealed class Action {
        class Web(val url: String) : Action()
        object Accepted : Action()
        object Declined : Action()
    }
}
