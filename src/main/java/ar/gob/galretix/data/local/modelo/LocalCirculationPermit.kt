/*
 * Holds one circulation permit for a user, with its kind and its expiry date as text.
 */
package ar.gob.galretix.data.local.modelo

data class LocalCirculationPermit(
    val userId: Long,
    val sube: String,
    val plate: String,
    val url: String,
    val permitExpirationDate: String,
    val activityType: String,
    val reason: String,
    val certificateId: Int,
    val permitType: CirculationPermitType
)
