/*
 * Groups view, animation and text helpers with Parcel writers for an indexed field format. Each
 * Parcel field starts with an int that holds the field index in its low 16 bits and the payload
 * size in its high 16 bits, or all ones there when a separate size int follows. Object fields call
 * beginObjectHeader, write the payload, then call finishObjectHeader, which patches the size
 * placeholder in place. The Parcel extensions are members of this object, so callers use them
 * inside with(ViewParcelUtils) or a similar scope.
 */
package app.util

import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern
import shape.ShapeBackgroundDrawable
import spans.CustomTypefaceSpan

object ViewParcelUtils {
    /**
     * Covers the whole text with one CustomTypefaceSpan; SPAN_EXCLUSIVE_INCLUSIVE makes text that
     * is later appended at the end take the same span.
     */
    fun spanWithTypeface(text: String, context: android.content.Context, @androidx.annotation.FontRes fontId: Int): android.text.Spanned {
        val typeface = androidx.core.content.res.ResourcesCompat.getFont(context, fontId)
        val spannedText = android.text.SpannableString(text)
        spannedText.setSpan(CustomTypefaceSpan("", typeface), 0, text.length, android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannedText
    }

    /**
     * Any style other than 0 or 1 falls back to the rounded corner.
     */
    fun createCornerTreatment(style: Int): CornerTreatment = when (style) {
        0 -> RoundedCornerTreatment()
        1 -> CutCornerTreatment()
        else -> RoundedCornerTreatment()
    }

    fun createDefaultEdgeTreatment(): EdgeTreatment = EdgeTreatment()

    /**
     * Searches only the first ActionMenuView among the toolbar's direct children, then that view's
     * direct ActionMenuItemView children by menu item id; returns null when either is absent.
     */
    fun findMenuItemById(toolbar: androidx.appcompat.widget.Toolbar, id: Int): androidx.appcompat.view.menu.ActionMenuItemView? {
        var actionMenuView: androidx.appcompat.widget.ActionMenuView? = null

        run {
            for (index in 0 until toolbar.childCount) {
                val child = toolbar.getChildAt(index)
                if (child is androidx.appcompat.widget.ActionMenuView) {
                    actionMenuView = child
                    return@run
                }
            }
        }

        actionMenuView?.let {
            for (index in 0 until it.childCount) {
                val child = it.getChildAt(index)
                if (child is androidx.appcompat.view.menu.ActionMenuItemView && child.itemData.itemId == id) {
                    return child
                }
            }
        }

        return null
    }

    // Adds an empty animator lasting as long as the longest child, so the set runs for the full time.
    fun android.animation.AnimatorSet.playTogetherWithDuration(items: MutableList<android.animation.Animator>) {
        // Example: one item with startDelay 100 and duration 300 and another with startDelay 0 and
        // duration 250 give maxDuration 400; an empty list gives 0.
        var maxDuration = 0L
        for (item in items) {
            maxDuration = Math.max(maxDuration, item.startDelay + item.duration)
        }
        val longestAnimator = android.animation.ValueAnimator.ofInt(0, 0)
        longestAnimator.duration = maxDuration
        // Inserting at 0 changes the caller's list, so calling this twice with the same list adds
        // two filler animators.
        items.add(0, longestAnimator)
        playTogether(items)
    }

    /**
     * Does nothing for backgrounds that are not ShapeBackgroundDrawable, and calls updateState
     * only when the alpha actually changes.
     */
    fun setShadowAlpha(view: android.view.View, alpha: Float) {
        val background = view.background
        if (background is ShapeBackgroundDrawable) {
            with(background.drawableState) {
                if (shadowAlpha != alpha) {
                    shadowAlpha = alpha
                    background.updateState()
                }
            }
        }
    }

    /**
     * Stores the summed elevation of every View ancestor, leaving out the view's own, and only
     * when the overlay is enabled; a null overlaySettings counts as disabled.
     */
    fun updateElevation(view: android.view.View, drawable: ShapeBackgroundDrawable) {
        if (drawable.drawableState.overlaySettings?.enabled != true) {
            return
        }

        var currentElevation = 0f
        var parent = view.parent
        // Example: a parent elevation of 4 and a grandparent elevation of 2 give 6; the loop stops
        // at the first parent that is not a View.
        while (parent is android.view.View) {
            val parentView = parent as android.view.View
            currentElevation += parentView.elevation
            parent = parentView.parent
        }

        with(drawable.drawableState) {
            if (parentElevation != currentElevation) {
                parentElevation = currentElevation
                drawable.updateState()
            }
        }
    }

    /**
     * For a null value, writes nothing when omitIfNull is false and an index header with size 0
     * when it is true; otherwise writes a sized object field.
     */
    fun android.os.Parcel.writeBundle(index: Int, value: android.os.Bundle?, omitIfNull: Boolean) {
        if (value == null) {
            if (!omitIfNull) {
                return
            }
            writeHeader(index, 0)
            return
        }

        val start = beginObjectHeader(index)
        writeBundle(value)
        finishObjectHeader(start)
    }

    /**
     * Handles null the same way as writeBundle; the payload is the strong binder.
     */
    fun android.os.Parcel.writeBinder(index: Int, value: android.os.IBinder?, omitIfNull: Boolean) {
        if (value == null) {
            if (!omitIfNull) {
                return
            }
            writeHeader(index, 0)
            return
        }

        val start = beginObjectHeader(index)
        writeStrongBinder(value)
        finishObjectHeader(start)
    }

    /**
     * Handles null the same way as writeBundle; the payload is whatever writeToParcel writes with
     * the given flags.
     */
    fun android.os.Parcel.writeParcelable(
        index: Int,
        value: android.os.Parcelable?,
        parcelableFlags: Int,
        omitIfNull: Boolean
    ) {
        if (value == null) {
            if (!omitIfNull) {
                return
            }
            writeHeader(index, 0)
            return
        }

        val start = beginObjectHeader(index)
        value.writeToParcel(this, parcelableFlags)
        finishObjectHeader(start)
    }

    /**
     * Handles null the same way as writeBundle; the payload is the string as Parcel.writeString
     * encodes it.
     */
    fun android.os.Parcel.writeString(index: Int, value: String?, omitIfNull: Boolean) {
        if (value == null) {
            if (!omitIfNull) {
                return
            }
            writeHeader(index, 0)
            return
        }

        val start = beginObjectHeader(index)
        writeString(value)
        finishObjectHeader(start)
    }

    fun <T : android.os.Parcelable> android.os.Parcel.writeParcelableArray(
        index: Int,
        values: Array<out T>?,
        parcelableFlags: Int,
        omitIfNull: Boolean
    ) {
        if (values == null) {
            if (!omitIfNull) {
                return
            }
            writeHeader(index, 0)
            return
        }

        val start = beginObjectHeader(index)
        // Writes the element count, then for each element either int 0 for null or its byte size
        // followed by its data; for example, [x, null], where x writes 8 bytes, gives 2, 8, x's
        // bytes, 0.
        val N = values.size
        writeInt(N)
        for (i in 0 until N) {
            val currentObject = values[i]
            if (currentObject == null) {
                writeInt(0)
            } else {
                writeSizedParcelable(currentObject, parcelableFlags)
            }
        }
        finishObjectHeader(start)
    }

    /**
     * Uses the same layout as writeParcelableArray, but always writes the elements with flags 0.
     */
    fun <T : android.os.Parcelable?> android.os.Parcel.writeParcelableList(
        index: Int,
        list: List<T>?,
        omitIfNull: Boolean
    ) {
        if (list == null) {
            if (!omitIfNull) {
                return
            }
            writeHeader(index, 0)
            return
        }

        val start = beginObjectHeader(index)
        val N = list.size
        writeInt(N)
        for (i in 0 until N) {
            val currentObject = list[i]
            if (currentObject == null) {
                writeInt(0)
            } else {
                writeSizedParcelable(currentObject, 0)
            }
        }
        finishObjectHeader(start)
    }

    // Writes the field header with a size placeholder and returns the position where the payload starts.
    fun android.os.Parcel.beginObjectHeader(index: Int): Int {
        // OR with -65536 sets the high 16 bits to all ones, the same marker writeHeader uses for
        // large sizes, and overrides any index bits above 16; index 3 gives 0xFFFF0003.
        writeInt(index or -65536)
        writeInt(0)
        // The returned position sits just after the placeholder, and finishObjectHeader uses it to
        // find the placeholder.
        return dataPosition()
    }

    // Writes a presence marker, then the parcelable, then patches the marker with the written size.
    fun <T : android.os.Parcelable?> android.os.Parcel.writeSizedParcelable(value: T, parcelableFlags: Int) {
        // Example: if writeToParcel writes 12 bytes, the 1 at sizePos is overwritten with 12 and
        // the position moves back to the end of those bytes.
        val sizePos = dataPosition()
        writeInt(1)
        val startPos = dataPosition()
        value?.writeToParcel(this, parcelableFlags)
        val endPos = dataPosition()
        setDataPosition(sizePos)
        writeInt(endPos - startPos)
        setDataPosition(endPos)
    }

    // Fills in the size placeholder written by beginObjectHeader.
    fun android.os.Parcel.finishObjectHeader(start: Int) {
        val end = dataPosition()
        // Example: start 108 and end 140 write 32 at position 104, where the placeholder is, then
        // restore position 140.
        setDataPosition(start - 4)
        writeInt(end - start)
        setDataPosition(end)
    }

    // Small sizes are packed into the upper 16 bits of the header, large ones follow it.
    fun android.os.Parcel.writeHeader(index: Int, size: Int) {
        // A size of 65535 cannot be packed because 0xFFFF in the high bits marks a following size
        // int; index 2 with size 10 gives 0x000A0002.
        if (size >= 65535) {
            writeInt(index or -65536)
            writeInt(size)
        } else {
            writeInt(index or (size shl 16))
        }
    }

    fun interleave(param1: String, param2: String): String {
        // param1 must be as long as param2 or one character longer; any other lengths throw
        // IllegalArgumentException.
        val difference = param1.length - param2.length
        require(!(difference < 0 || difference > 1)) { "Invalid input received" }

        val stringBuilder = StringBuilder(param1.length + param2.length)
        // Example: "ace" and "bd" give "abcde"; two empty strings give an empty string.
        for (i in param1.indices) {
            stringBuilder.append(param1[i])
            if (param2.length > i) {
                stringBuilder.append(param2[i])
            }
        }
        return stringBuilder.toString()
    }

    fun stripAccents(s: CharSequence): String {
        // NFD splits accented letters into a base letter and combining marks, which the non-ASCII
        // pattern then removes along with any other non-ASCII character; "Crème" becomes "creme".
        val temp = Normalizer.normalize(s, Normalizer.Form.NFD)
        val pattern = Pattern.compile("[^\\p{ASCII}]")
        return pattern.matcher(temp)
                .replaceAll("")
                .lowercase(Locale.getDefault())
    }
}
