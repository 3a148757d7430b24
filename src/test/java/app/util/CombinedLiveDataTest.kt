/*
 * Checks that CombinedLiveData3 and CombinedLiveData4 emit a Triple or Quadruple of their sources'
 * latest values. Each combined value is kept active with an empty observeForever, so it can be
 * read without a lifecycle, and Robolectric supplies the main thread that setting a value
 * requires.
 */
package app.util

import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CombinedLiveDataTest {

    @Test
    fun combined3EmitsATripleAsEachSourceChanges() {
        val a = MutableLiveData(1)
        val b = MutableLiveData("b")
        val c = MutableLiveData<Boolean>()
        val combined = CombinedLiveData3(a, b, c).apply { observeForever {} }
        // c has no value yet, but the triple still appears with null in its place, so an unset
        // source does not hold back the others.
        assertEquals(Triple(1, "b", null), combined.value)
        c.value = true
        assertEquals(Triple(1, "b", true), combined.value)
        b.value = "z"
        assertEquals(Triple(1, "z", true), combined.value)
        a.value = 2
        assertEquals(Triple(2, "z", true), combined.value)
    }

    @Test
    fun combined4PutsEachSourceAtItsOwnPlace() {
        val sources = List(4) { MutableLiveData(it) }
        val combined = CombinedLiveData4(sources[0], sources[1], sources[2], sources[3]).apply { observeForever {} }
        for (i in 0..3) {
            sources[i].value = 10 + i
            val q = combined.value!!
            // After step i, positions 0 through i hold 10 plus their index and the rest keep their
            // starting value. For example, i = 1 expects 10, 11, 2, 3.
            assertEquals(List(4) { if (it <= i) 10 + it else it }, listOf(q.first, q.second, q.third, q.fourth))
        }
    }
}
