/*
 * Lists the two kinds of permit a LocalCirculationPermit can carry.
 */
package ar.gob.galretix.data.local.modelo

enum class CirculationPermitType { WORK, EVENT }
