package ar.gob.galretix.data.local.modelo

import ar.gob.galretix.data.UserStatus

/**
 * The user's current state, stored in the `users` row (pims with prefix "pims_", health info with
 * prefix "health_info_").
 */
data class LocalState(
    val userStatus: UserStatus,
    val expirationDate: String,
    val coep: LocalCoep?,
    val pims: LocalPims?,
    val healthInfo: LocalHealthInfo?
)
