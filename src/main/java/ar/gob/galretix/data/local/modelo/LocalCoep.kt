/*
 * Pairs a coep value with its contact information, both as text.
 */
package ar.gob.galretix.data.local.modelo

data class LocalCoep(
    val coep: String,
    val contactInformation: String
)
