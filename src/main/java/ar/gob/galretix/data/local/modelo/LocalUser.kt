/*
 * One registered user as stored. It adds two values computed from the stored fields: a display
 * name and the province parsed from the address.
 */
package ar.gob.galretix.data.local.modelo

import ar.gob.galretix.flujos.autodiagnostico.Province

/**
 * The registered user, one row of `users` keyed by dni; address, location and state are stored in
 * its own columns.
 */
data class LocalUser(
    val dni: Long,
    val gender: String,
    val birthDate: String,
    val names: String,
    val lastNames: String,
    val phone: String,
    val address: LocalAddress?,
    val location: LocalLocation?,
    val currentState: LocalState
) {
    /**
     * Names and last names joined by one space. An empty part leaves a leading or trailing space.
     */
    val fullName: String
        get() = "$names $lastNames"

    /** The province named in the address, or null when the address names none of them. */
    val province: Province?
        get() = address?.let { Province.fromText(it.province) }
}
