package shape

import checks.Preconditions
import com.google.android.material.shape.ShapePath

/** Rounded corner, the default corner style. */
class DefaultStyleInterpolator : Preconditions() {
    override fun getCornerPath(shapePath: ShapePath, angle: Float, interpolation: Float, radius: Float) {
        val r = radius * interpolation
        shapePath.reset(0f, r, 180f, 180 - angle)
        shapePath.addArc(0f, 0f, 2 * r, 2 * r, 180f, angle)
    }
}
