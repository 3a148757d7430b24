package ar.gob.galretix.data.local.modelo

/**
 * A tourism permit, a row of `vacationPermits` joined to the user by userId.
 */
data class LocalVacationPermit(
    val userId: Long,
    val startDate: String,
    val endDate: String,
    val destination: String,
    val transportation: String,
    val plate: String,
    val url: String,
    val type: String,
    val certificateId: Int
)
