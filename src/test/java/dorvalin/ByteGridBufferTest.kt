/*
 * Checks that expandToBytes writes cells last-first and repeats each byte and each row by the
 * given factors.
 */
package dorvalin

import org.junit.Assert.assertEquals
import org.junit.Test

class ByteGridBufferTest {

    @Test
    fun rowsComeOutBottomUpAndScaled() {
        val grid = ByteGridBuffer(2, 1)
        (grid.cells[0].data as ByteArray)[0] = 1
        grid.cursor = 1
        (grid.current().data as ByteArray)[1] = 1

        // Cell 1's byte at index 1 becomes columns 2 and 3 of rows 0 to 2, and cell 0's byte at
        // index 0 becomes columns 0 and 1 of rows 3 to 5.
        val out = grid.expandToBytes(2, 3)
        assertEquals(6, out.size)
        assertEquals(86 * 2, out[0].size)
        for (row in 0..2) assertEquals(listOf<Byte>(0, 0, 1, 1, 0), out[row].take(5))
        for (row in 3..5) assertEquals(listOf<Byte>(1, 1, 0, 0, 0), out[row].take(5))
    }
}
