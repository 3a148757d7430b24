/*
 * A given typeface replaces the paint's typeface both when drawing and when measuring, so the
 * measured width matches the drawn text. Without one, TypefaceSpan applies the family.
 */
package spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/** Draws its text in the given typeface, or in the font [family] when there is none. */
class CustomTypefaceSpan(family: String, private val typeface: Typeface?) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        if (typeface == null) super.updateDrawState(ds) else ds.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        if (typeface == null) super.updateMeasureState(paint) else paint.typeface = typeface
    }
}
