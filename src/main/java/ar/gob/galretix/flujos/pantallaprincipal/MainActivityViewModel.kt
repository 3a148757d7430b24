package ar.gob.galretix.flujos.pantallaprincipal

import androidx.databinding.ObservableBoolean

import ar.gob.galretix.data.UserManager

import extensions.toAsyncCompletable

import io.reactivex.rxjava3.kotlin.plusAssign

import timber.log.Timber

import viewmodel.BaseViewModel

/**
 * The main screen: pulling down refreshes the user from the server.
 */
class MainActivityViewModel(private val userManager: UserManager) : BaseViewModel() {

    /** True while a refresh runs (the pull-to-refresh spinner). */
    val isRefreshing = ObservableBoolean(false)

    fun refresh() {
        disposables += userManager.updateUser()
                .toAsyncCompletable()
                .doOnSubscribe { isRefreshing.set(true) }
                .doFinally { isRefreshing.set(false) }
                .subscribe({}, Timber::e)
    }
}
