package ar.gob.galretix.data.local.modelo

import ar.gob.galretix.data.remoto.modelo.VaccineStatus

/**
 * One vaccination record of the health info; the legend is shown under its status.
 */
data class VaccineInfo(val status: VaccineStatus, val legend: String?)
