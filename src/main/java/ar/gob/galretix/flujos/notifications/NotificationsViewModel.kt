/*
 * Loads the stored notifications from the repository as soon as it is created, and again on each
 * refresh. The results are mirrored into an observable list, and loading marks a fetch in
 * progress. Item clicks become Web actions that the screen receives through actions.
 */
package ar.gob.galretix.flujos.notifications

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import ar.gob.galretix.data.local.modelo.LocalNotification
import ar.gob.galretix.data.repositorios.NotificationRepository

import extensions.toAsyncCallable

import io.reactivex.rxjava3.kotlin.plusAssign

import app.util.OneShotValue

import viewmodel.BaseViewModel

class NotificationsViewModel(private val notificationRepository: NotificationRepository) : BaseViewModel() {

    val notifications = ObservableArrayList<LocalNotification>()
    val loading = ObservableBoolean(true)

    private val _actions = MutableLiveData<Actions>()
    /**
     * Each read builds a new mapped LiveData that wraps the latest action in a fresh OneShotValue,
     * so a screen should read it once and keep observing that instance.
     */
    val actions: LiveData<OneShotValue<Actions>>
        get() = _actions.map { OneShotValue(it) }

    init { getNotifications() }

    fun onItemClicked(notification: LocalNotification) {
        // A notification without a url is ignored and emits nothing.
        _actions.value = Actions.Web(notification.url?: return)
    }

    fun onRefresh() {
        getNotifications()
    }

    private fun getNotifications() {
        loading.set(true)

        // doFinally clears loading after both success and failure. Errors are swallowed, which
        // leaves the previous list in place, while a success replaces the whole list.
        disposables += notificationRepository.getAllNotifications()
            .toAsyncCallable()
            .doFinally {
                loading.set(false)
            }
            .subscribe({ notifications ->
                this.notifications.run {
                    clear()
                    addAll(notifications)
                }
            }, { })
    }

    sealed class Actions {
        class Web(val url: String): Actions()
    }
}
