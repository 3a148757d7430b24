/*
 * Keeps shadow and parent elevation values in a mutable State. They reach the drawable only when
 * updateState is called, so set the State fields first and then call updateState.
 */
package shape

import com.google.android.material.shape.MaterialShapeDrawable

/** Shape background whose shadow and ancestors' elevation app.util.ViewParcelUtils sets. */
class ShapeBackgroundDrawable : MaterialShapeDrawable() {

    class OverlaySettings(val enabled: Boolean)

    class State(var shadowAlpha: Float = 0f, var parentElevation: Float = 0f, var overlaySettings: OverlaySettings? = null)

    val drawableState = State()

    /** Applies the state: the shadow as the elevation, and the ancestors' elevation. */
    fun updateState() {
        elevation = drawableState.shadowAlpha
        parentAbsoluteElevation = drawableState.parentElevation
    }
}
