/*
 * Backs the side menu: it mirrors the user from UserManager's stream into user, and turns each
 * menu entry into an Action posted on actions for the activity to carry out. Opening the terms and
 * logging out do their work first and post their action only when it succeeds.
 */
package ar.gob.galretix.flujos.pantallaprincipal.drawer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ar.gob.galretix.data.UserManager
import ar.gob.galretix.data.local.AppDatabase
import ar.gob.galretix.data.local.UserDAO
import ar.gob.galretix.data.local.modelo.LocalUser
import ar.gob.galretix.data.remoto.ApiService

import extensions.toAsyncCallable
import extensions.toAsyncCompletable
import extensions.toAsyncStream

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.plusAssign

import timber.log.Timber

import viewmodel.BaseViewModel

/**
 * The side menu: the stored user, and what its entries ask the screen to do.
 */
class DrawerViewModel(
        userManager: UserManager,
        private val userDAO: UserDAO,
        private val database: AppDatabase,
        private val api: ApiService
) : BaseViewModel() {

    private val _user = MutableLiveData<LocalUser>()
    val user: LiveData<LocalUser>
        get() = _user

    private val _actions = MutableLiveData<Action>()
    val actions: LiveData<Action>
        get() = _actions

    init {
        // Each emission replaces the user, so the header follows every change UserManager streams.
        disposables += userManager.user
                .toAsyncStream()
                .subscribe({ _user.value = it.user }, Timber::e)
    }

    fun editInfo() {
        _actions.value = Action.EditInformation
    }

    fun openWeb(url: String) {
        _actions.value = Action.Web(url)
    }

    fun openPba() {
        _actions.value = Action.Pba
    }

    fun close() {
        _actions.value = Action.Close
    }

    /** Opens the current terms and conditions, as the server gives them to this user. */
    fun openTyc() {
        // The terms are fetched on each tap for the stored user's DNI; a failure is logged and
        // nothing opens.
        disposables += userDAO.select()
                .flatMap { api.getTerms(it.dni) }
                .toAsyncCallable()
                .subscribe({ _actions.value = Action.Web(it.url) }, Timber::e)
    }

    /** Clears the database (the user and its permits); the screen goes back to identification. */
    fun logout() {
        // fromAction defers the clearing until subscription; Logout is posted only after every
        // table, not just the user's, has been cleared.
        disposables += Completable.fromAction(database::clearAllTables)
                .toAsyncCompletable()
                .subscribe({ _actions.value = Action.Logout }, Timber::e)
    }

    /**
     * Web carries the page to open; the other actions need no data.
     */
    sealed class Action {
        class Web(val url: String) : Action()
        object Pba : Action()
        object EditInformation : Action()
        object Close : Action()
        object Logout : Action()
    }
}
