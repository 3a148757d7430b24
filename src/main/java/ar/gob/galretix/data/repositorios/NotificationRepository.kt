/*
 * Reads the stored dni, then asks the server for that user's notifications.
 */
package ar.gob.galretix.data.repositorios

import ar.gob.galretix.data.local.UserDAO
import ar.gob.galretix.data.local.modelo.LocalNotification
import ar.gob.galretix.data.remoto.ApiService
import io.reactivex.rxjava3.core.Single

/**
 * The stored user's notifications, as the server holds them.
 */
class NotificationRepository(private val userDAO: UserDAO, private val api: ApiService) {
    /**
     * Fails if either the user read or the server call fails. Nothing is cached, so each
     * subscription calls the server again.
     */
    fun getAllNotifications(): Single<List<LocalNotification>> =
        userDAO.select().flatMap { api.getNotifications(it.dni) }
}
