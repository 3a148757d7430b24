package shape

import com.google.android.material.shape.EdgeTreatment

/** Straight edge of a shape; [kind] is the release build's class-merge tag, 0 for this one. */
class EdgeStyle(kind: Int) : EdgeTreatment()
