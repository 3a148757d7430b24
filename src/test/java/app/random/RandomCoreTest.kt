/*
 * Checks RandomCore.Default's bounded nextInt and the per-thread java.util.Random that this
 * package's ThreadLocalRandom hands out.
 */
package app.random

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class RandomCoreTest {

    @Test
    fun defaultStaysUnderTheBoundAndRejectsNonPositiveOnes() {
        // Fifty draws with bound 3 must all land in 0..2, and bound 0 must throw.
        repeat(50) { assertTrue(RandomCore.Default.nextInt(3) in 0..2) }
        assertThrows(IllegalArgumentException::class.java) { RandomCore.Default.nextInt(0) }
    }

    @Test
    fun threadLocalRandomKeepsOneSourcePerThread() {
        val random = ThreadLocalRandom()
        assertSame(random.random, random.random)
        var other: java.util.Random? = null
        // join makes sure other is assigned before the comparison. The same thread gets one
        // instance every time, while the second thread gets a different one.
        Thread { other = random.random }.apply { start(); join() }
        assertNotSame(random.random, other)
    }
}
