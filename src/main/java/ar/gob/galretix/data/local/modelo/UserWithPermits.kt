package ar.gob.galretix.data.local.modelo

/**
 * The stored user with the permits whose userId is its dni.
 */
data class UserWithPermits(
    val user: LocalUser,
    val permits: List<LocalCirculationPermit>,
    val vacationPermits: List<LocalVacationPermit>
)
