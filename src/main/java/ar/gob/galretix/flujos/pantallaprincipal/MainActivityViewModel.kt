/*
 * Decides which screen the main activity must show after start-up. It pairs the stored user with
 * the server's terms for that user's DNI and maps the pair through screenFor, posting the result
 * on screens. A second load posts the advice page when the server has one. refresh updates the
 * user through UserManager, repeats the pairing and drives isRefreshing.
 */
package ar.gob.galretix.flujos.pantallaprincipal

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ar.gob.galretix.data.UserManager
import ar.gob.galretix.data.UserStatus
import ar.gob.galretix.data.local.UserDAO
import ar.gob.galretix.data.local.modelo.LocalUser
import ar.gob.galretix.data.remoto.ApiService
import ar.gob.galretix.data.remoto.modelo.TermsAndConditionsResponse

import extensions.toAsyncCallable
import extensions.toAsyncCompletable
import extensions.toAsyncMaybe

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign

import observers.MainActivityViewModelObserver

import timber.log.Timber

import viewmodel.BaseViewModel

/**
 * The main screen: what it must show first ([screens]), worked out from the stored user and the
 * server's terms when it opens and after each refresh, and the user's advice page when the server
 * holds one; pulling down refreshes the user from the server.
 */
class MainActivityViewModel(
        private val userManager: UserManager,
        private val userDAO: UserDAO,
        private val api: ApiService
) : BaseViewModel() {

    /** True while a refresh runs (the pull-to-refresh spinner). */
    val isRefreshing = ObservableBoolean(false)

    /**
     * Written only through the companion's postScreen.
     */
    private val _screens = MutableLiveData<Screen>()
    val screens: LiveData<Screen>
        get() = _screens

    init {
        disposables += userAndTerms().subscribe(MainActivityViewModelObserver(this, 1), Timber::e)
        // The stored user's DNI leads to the server's advice; an empty Maybe means no page, and
        // nothing is posted.
        disposables += userDAO.select().flatMapMaybe { api.getAdvice(it.dni) }
                .map { Screen.AdviceWebView(it) }
                .toAsyncMaybe()
                .subscribe(MainActivityViewModelObserver(this, 0), Timber::e)
    }

    fun refresh() {
        // The user is updated before the pair is read again, so screenFor sees the fresh state;
        // doFinally clears the spinner on success, error or disposal.
        disposables += userManager.updateUser().toAsyncCompletable()
                .andThen(userAndTerms())
                .doOnSubscribe(MainActivityViewModelObserver(this, 2))
                .doFinally { isRefreshing.set(false) }
                .subscribe(MainActivityViewModelObserver(this, 1), Timber::e)
    }

    /**
     * Fails when userDAO.select() fails, e.g. with no stored user, and then no screen is chosen.
     */
    private fun userAndTerms(): Single<Pair<LocalUser, TermsAndConditionsResponse>> = userDAO.select()
            .flatMap { user -> api.getTerms(user.dni).map { Pair(user, it) } }
            .toAsyncCallable()

    /**
     * Equality matters: handlePair skips a screen equal to the last one, and the data classes
     * compare by content while the objects are single instances.
     */
    sealed class Screen {
        data class TermsAndConditions(val response: TermsAndConditionsResponse) : Screen()
        data class AdviceWebView(val url: String) : Screen()
        object SelfDiagnose : Screen()
        object Infected : Screen()
    }

    companion object {
        @JvmStatic
        fun postScreen(viewModel: MainActivityViewModel, screen: Screen) {
            viewModel._screens.value = screen
        }

        /** Posts the screen for the (user, terms) pair, unless it is the one posted last. */
        @JvmStatic
        fun handlePair(viewModel: MainActivityViewModel, pair: Pair<*, *>) {
            val screen = screenFor(pair.first as LocalUser, pair.second as TermsAndConditionsResponse)
            // Null, for a healthy user with accepted terms, posts nothing and leaves the last
            // screen in place; an equal screen, e.g. Infected again after a refresh that changed
            // nothing, is not posted twice.
            if (screen != null && screen != viewModel._screens.value) postScreen(viewModel, screen)
        }

        @JvmStatic
        fun onSubscribed(viewModel: MainActivityViewModel, disposable: Disposable) {
            // Turns the spinner on as soon as a refresh subscribes; the doFinally in refresh turns
            // it off.
            viewModel.isRefreshing.set(true)
        }

        /**
         * The rule: terms not accepted come first (the dialog); then the state: an infected user
         * goes to the infected screen, a suspected one to the self-diagnosis; a healthy one needs
         * nothing. [Screen.AdviceWebView] comes apart, from the server's advice page.
         */
        fun screenFor(user: LocalUser, terms: TermsAndConditionsResponse): Screen? = when {
            // Order decides: an infected user who hasn't accepted the terms gets
            // TermsAndConditions, and gets Infected only once a later pair shows the terms
            // accepted.
            !terms.accepted -> Screen.TermsAndConditions(terms)
            user.currentState.userStatus == UserStatus.INFECTED -> Screen.Infected
            user.currentState.userStatus == UserStatus.SUSPECTED -> Screen.SelfDiagnose
            else -> null
        }
    }
}
