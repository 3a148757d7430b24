/*
 * Checks that KoinProvider's koin reads Koin's global context. It throws while no Koin is started,
 * and afterwards returns the very instance that startKoin created.
 */
package app.koin

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class GlobalKoinTest {

    @Test
    fun requireKoinFailsBeforeKoinStartsAndThenGivesTheGlobalOne() {
        // Stops any Koin still running from another test, so the not-started case is actually
        // reached.
        stopKoin()
        val provider = object : KoinProvider {}
        val e = assertThrows(IllegalStateException::class.java) { provider.koin }
        assertEquals("KoinApplication has not been started", e.message)

        val koin = startKoin { }.koin
        try {
            assertSame(koin, provider.koin)
        } finally {
            // Koin is stopped in finally, so a failed assertion does not leave a global Koin
            // behind for later tests.
            stopKoin()
        }
    }
}
