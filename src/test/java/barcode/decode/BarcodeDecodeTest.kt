/*
 * Pins down behaviour of the barcode result classes with small hand-made inputs: how
 * ResultPoint.orderBestPatterns reorders three points, and the 3-4-5 distance. It also covers how
 * ScanResult creates or adopts its metadata map, and which ScanException variants reject a null
 * message.
 */
package barcode.decode

import com.google.zxing.BarcodeFormat
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class BarcodeDecodeTest {

    private fun p(x: Int, y: Int) = ResultPoint(x.toFloat(), y.toFloat())

    @Test
    fun orderBestPatternsFlipsATripleAndKeepsCollinearOrder() {
        val flipped = arrayOf(p(0, 0), p(10, 0), p(0, 10))
        ResultPoint.orderBestPatterns(flipped)
        // With (0,0), (10,0) and (0,10), the corner point (0,0) ends in the middle and (0,10)
        // moves to the front.
        assertArrayEquals(arrayOf(p(0, 10), p(0, 0), p(10, 0)), flipped)

        val line = arrayOf(p(2, 0), p(0, 0), p(1, 0))
        ResultPoint.orderBestPatterns(line)
        // Three points on one line come out sorted along it, from (2,0) through (1,0) to (0,0).
        assertArrayEquals(arrayOf(p(2, 0), p(1, 0), p(0, 0)), line)
        assertEquals(5f, ResultPoint.distance(p(0, 0), p(3, 4)), 0f)
    }

    @Test
    fun metadataMapIsMadeOnFirstUseOrTakenFromTheCaller() {
        val made = ScanResult("t", null, null, BarcodeFormat.QR_CODE)
        made.putAllMetadata(null)
        // A null map adds nothing, and the metadata stays null instead of becoming an empty map.
        assertNull(made.metadata)
        made.putMetadata(ResultMetadataType.OTHER, 1)
        made.putMetadata(ResultMetadataType.OTHER, 2)
        made.putAllMetadata(mapOf(ResultMetadataType.ISSUE_NUMBER to 3))
        // The second put for OTHER overwrites the first, and putAllMetadata merges into the map
        // made by the first put.
        assertEquals(mapOf(ResultMetadataType.OTHER to 2, ResultMetadataType.ISSUE_NUMBER to 3), made.metadata)

        val given = HashMap<ResultMetadataType, Any>()
        val taken = ScanResult("t", null, null, BarcodeFormat.QR_CODE)
        taken.putAllMetadata(given)
        taken.putMetadata(ResultMetadataType.ORIENTATION, 90)
        // When metadata is still null, putAllMetadata keeps the caller's map itself, so later puts
        // write into that same map.
        assertSame(given, taken.metadata)
        assertEquals(90, given[ResultMetadataType.ORIENTATION])
    }

    @Test
    fun scanExceptionChecksTheMessageOnlyInVariantsOneToThree() {
        val e = assertThrows(NullPointerException::class.java) { ScanException(null, 1) }
        assertEquals(true, e.message?.endsWith("str"))
        // Variant 0 accepts a null message and keeps it null.
        assertNull(ScanException(null, 0).message)
    }
}
