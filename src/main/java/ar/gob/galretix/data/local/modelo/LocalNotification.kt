/*
 * One notification's title, body and relative date, with an optional link.
 */
package ar.gob.galretix.data.local.modelo

data class LocalNotification(
    val title: String,
    val body: String,
    val relativeDate: String,
    val url: String?
)
