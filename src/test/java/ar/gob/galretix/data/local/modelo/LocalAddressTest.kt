/*
 * Checks the text LocalAddress.toString builds with the floor and door each present or absent.
 */
package ar.gob.galretix.data.local.modelo

import org.junit.Assert.assertEquals
import org.junit.Test

class LocalAddressTest {
    /**
     * Only floor and door vary, and everything else stays fixed.
     */
    private fun address(floor: String?, door: String?) =
        LocalAddress("Buenos Aires", "La Plata", null, "7", "1234", floor, door, "1900", null).toString()

    @Test
    fun writesDoorAndFloorAsGiven() {
        assertEquals("Calle 7, Número 1234\nLa Plata, Buenos Aires", address(null, null))
        assertEquals("Calle 7, Número 1234\nPiso 3\nLa Plata, Buenos Aires", address("3", null))
        assertEquals("Calle 7, Número 1234\nPuerta B, La Plata, Buenos Aires", address(null, "B"))
        // With both present, the door comes before the floor on the second line and the city moves
        // to its own line. With the door alone, the city joins the door's line.
        assertEquals("Calle 7, Número 1234\nPuerta B, Piso 3\nLa Plata, Buenos Aires", address("3", "B"))
    }
}
