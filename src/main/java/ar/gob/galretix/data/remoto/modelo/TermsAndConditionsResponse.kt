package ar.gob.galretix.data.remoto.modelo

import java.io.Serializable

/**
 * The current terms: their version, what changed (HTML, [delta]), where the full text is, and
 * whether the asking user has accepted this version.
 */
data class TermsAndConditionsResponse(
    val version: Int,
    val delta: String,
    val url: String,
    val accepted: Boolean
) : Serializable
