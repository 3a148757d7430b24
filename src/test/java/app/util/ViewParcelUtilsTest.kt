/*
 * Pins down the ViewParcelUtils helpers by their exact output. The parcel tests write with the
 * helpers, rewind to position 0 and read raw ints back. That checks the header layout, and the
 * size patched in after each payload, int by int. The view tests use Robolectric views and a
 * ShapeBackgroundDrawable to check how elevation and shadow values are applied.
 */
package app.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.FrameLayout
import app.util.ViewParcelUtils.playTogetherWithDuration
import app.util.ViewParcelUtils.writeBundle
import app.util.ViewParcelUtils.writeHeader
import app.util.ViewParcelUtils.writeParcelable
import app.util.ViewParcelUtils.writeParcelableList
import app.util.ViewParcelUtils.writeString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shape.ShapeBackgroundDrawable

@RunWith(RobolectricTestRunner::class)
class ViewParcelUtilsTest {

    @Test
    fun headersPackSmallSizesAndGetTheWrittenSizePatchedIn() {
        val p = Parcel.obtain()
        p.writeHeader(3, 8)
        p.writeHeader(4, 70000)
        p.writeString(5, "hola", false)
        p.setDataPosition(0)
        // For id 3 and size 8, the size fits in 16 bits, so it goes in the high half and the id in
        // the low half: 0x0008 and 0x0003 in one int.
        assertEquals(0x00080003, p.readInt())
        // 70000 does not fit in 16 bits, so the high half is all ones (4 or -65536 is 0xFFFF0004)
        // and the real size follows as its own int. writeString uses the same marker and then
        // fills in its size after writing the string.
        assertEquals(listOf(4 or -65536, 70000, 5 or -65536), List(3) { p.readInt() })
        val size = p.readInt()
        val start = p.dataPosition()
        assertEquals("hola", p.readString())
        // The patched-in size equals exactly the bytes readString consumed.
        assertEquals(size, p.dataPosition() - start)
        p.recycle()
    }

    @Test
    fun nullsAreOmittedOrGetAnEmptyHeaderAndNullElementsAZero() {
        val p = Parcel.obtain()
        p.writeBundle(1, null, false)
        // A null bundle with the flag false writes nothing at all, not even a header.
        assertEquals(0, p.dataSize())
        p.writeParcelable(2, null, 0, true)
        p.writeParcelableList(3, listOf(null, Bundle().apply { putString("k", "v") }), false)
        p.setDataPosition(0)
        // A null parcelable with the flag true still gets a header with size 0, which reads back
        // as plain 2. The list then gets the long-form header.
        assertEquals(listOf(2, 3 or -65536), List(2) { p.readInt() })
        val listSize = p.readInt()
        val listStart = p.dataPosition()
        // Inside the list come a count of 2 and then 0 for the null element.
        assertEquals(listOf(2, 0), List(2) { p.readInt() })
        // The non-null element is written as its own size followed by its bundle.
        val elementSize = p.readInt()
        val elementStart = p.dataPosition()
        assertEquals("v", p.readBundle()!!.getString("k"))
        assertEquals(elementSize, p.dataPosition() - elementStart)
        // The list's size covers both elements.
        assertEquals(listSize, p.dataPosition() - listStart)
        p.recycle()
    }

    @Test
    fun interleaveRejectsLengthsThatDifferOtherwiseThanByOne() {
        // Both pairs throw. "ab" is one longer than "a" and still fails, so a shorter first string
        // is rejected too, while "abc" is two longer than "a".
        for ((a, b) in listOf("a" to "ab", "abc" to "a")) {
            val e = assertThrows(IllegalArgumentException::class.java) { ViewParcelUtils.interleave(a, b) }
            assertEquals("Invalid input received", e.message)
        }
    }

    @Test
    fun stripAccentsDropsMarksAndOtherNonAscii() {
        // Accented letters lose their marks (é becomes e, ñ becomes n), ß has no plain base letter
        // and vanishes, and everything is lower-cased, so Straße becomes strae.
        assertEquals("cafe nandu strae", ViewParcelUtils.stripAccents("Café Ñandú Straße"))
    }

    @Test
    fun elevationSumsAncestorsOnlyWithOverlayOnAndShadowIsSet() {
        val context = RuntimeEnvironment.getApplication()
        val view = View(context)
        val inner = FrameLayout(context).apply { elevation = 4f; addView(view) }
        FrameLayout(context).apply { elevation = 2f; addView(inner) }
        val background = ShapeBackgroundDrawable()
        ViewParcelUtils.updateElevation(view, background)
        // The overlay is off by default, so updateElevation leaves parentElevation at 0.
        assertEquals(0f, background.drawableState.parentElevation, 0f)
        background.drawableState.overlaySettings = ShapeBackgroundDrawable.OverlaySettings(true)
        ViewParcelUtils.updateElevation(view, background)
        // With the overlay on, the ancestors' elevations are summed: 4 from inner plus 2 from the
        // outer layout gives 6, and the view's own elevation of 0 adds nothing.
        assertEquals(6f, background.drawableState.parentElevation, 0f)

        view.background = background
        // setShadowAlpha reaches the drawable through view.background, which is why the background
        // is set just before the call.
        ViewParcelUtils.setShadowAlpha(view, 3f)
        assertEquals(3f, background.elevation, 0f)
    }

    @Test
    fun playTogetherWithDurationPutsALongestPlaceholderFirst() {
        val items = mutableListOf<Animator>(ValueAnimator().setDuration(300), ValueAnimator().apply { startDelay = 100; duration = 400 })
        AnimatorSet().playTogetherWithDuration(items)
        assertEquals(3, items.size)
        // One animator is inserted at the front of the caller's list. It lasts 500, the largest
        // start delay plus duration: 100 + 400 beats 300.
        assertEquals(500L, items[0].duration)
    }
}
