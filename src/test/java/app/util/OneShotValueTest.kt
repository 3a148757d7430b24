/*
 * Checks that OneShotValue gives its value on the first consume and null on every later one.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OneShotValueTest {

    @Test
    fun givesItsValueOnce() {
        val event = OneShotValue("abrir")
        assertEquals("abrir", event.consume())
        assertNull(event.consume())
    }
}
