package shape

import checks.Preconditions
import com.google.android.material.shape.ShapePath

/** Cut (straight, bevelled) corner. */
class AlternateStyleInterpolator : Preconditions() {
    override fun getCornerPath(shapePath: ShapePath, angle: Float, interpolation: Float, radius: Float) {
        val r = radius * interpolation
        val a = Math.toRadians(angle.toDouble())
        shapePath.reset(0f, r, 180f, 180 - angle)
        shapePath.lineTo((Math.sin(a) * r).toFloat(), (Math.cos(a) * r).toFloat())
    }
}
