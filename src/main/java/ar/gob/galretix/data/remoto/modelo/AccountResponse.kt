package ar.gob.galretix.data.remoto.modelo

import ar.gob.galretix.data.local.modelo.LocalCirculationPermit
import ar.gob.galretix.data.local.modelo.LocalState
import ar.gob.galretix.data.local.modelo.LocalVacationPermit

/**
 * What the server holds for one DNI: its state (with the health info) and both kinds of permit.
 */
data class AccountResponse(
    val dni: Long,
    val state: LocalState,
    val permits: List<LocalCirculationPermit>,
    val vacationPermits: List<LocalVacationPermit>
)
