/*
 * Health summary with text dates, where the negative date and both vaccine records may be null.
 */
package ar.gob.galretix.data.local.modelo

data class LocalHealthInfo(
    val header: String,
    val updatedAt: String,
    val negativeAt: String?,
    val argentinaVaccineInfo: VaccineInfo?,
    val foreignVaccineInfo: VaccineInfo?
)
