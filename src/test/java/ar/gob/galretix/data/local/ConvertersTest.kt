/*
 * Checks that Converters round-trips every enum value: UserStatus through String, VaccineStatus
 * and CirculationPermitType through Int. It also checks that a null string gives a null status.
 */
package ar.gob.galretix.data.local

import ar.gob.galretix.data.UserStatus
import ar.gob.galretix.data.local.modelo.CirculationPermitType
import ar.gob.galretix.data.remoto.modelo.VaccineStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ConvertersTest {
    private val converters = Converters()

    @Test
    fun mapsEveryValueBothWays() {
        UserStatus.values().forEach { assertEquals(it, converters.stringToStatus(converters.statusToString(it))) }
        assertNull(converters.stringToStatus(null))
        VaccineStatus.values().forEach { assertEquals(it, converters.intToVaccineStatus(converters.vaccineStatusToInt(it))) }
        CirculationPermitType.values().forEach { assertEquals(it, converters.intToPermitType(converters.permitTypeToInt(it))) }
    }
}
