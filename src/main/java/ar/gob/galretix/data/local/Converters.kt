/*
 * Maps column values to and from the app's types. UserStatus is stored as its enum name,
 * VaccineStatus as its code, and CirculationPermitType as its ordinal.
 */
package ar.gob.galretix.data.local

import ar.gob.galretix.data.UserStatus
import ar.gob.galretix.data.local.modelo.CirculationPermitType
import ar.gob.galretix.data.remoto.modelo.VaccineStatus

/**
 * Column values of the types the tables store: the status by name, the vaccine status by its code,
 * the permit type by its position.
 */
class Converters {
    fun statusToString(status: UserStatus?): String? = status?.name

    /**
     * A name that matches no UserStatus makes valueOf throw IllegalArgumentException.
     */
    fun stringToStatus(value: String?): UserStatus? = value?.let { UserStatus.valueOf(it) }

    fun vaccineStatusToInt(status: VaccineStatus): Int = status.code

    /**
     * A code with no matching VaccineStatus makes first throw NoSuchElementException.
     */
    fun intToVaccineStatus(value: Int): VaccineStatus = VaccineStatus.values().first { it.code == value }

    /**
     * Stored by position, so reordering or inserting enum values changes what existing rows mean.
     */
    fun permitTypeToInt(type: CirculationPermitType): Int = type.ordinal

    /**
     * A stored number outside the enum's range throws IndexOutOfBounds.
     */
    fun intToPermitType(value: Int): CirculationPermitType = CirculationPermitType.values()[value]
}
