/*
 * An observer that rebuilds a four-value Quadruple whenever one of four sources changes. It reads
 * the other three sources' current values and slots the new value in at its own position. One
 * instance serves each source.
 */
package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import tuples.Quadruple

/** Feeds CombinedLiveData4 from the source at [index] (0 to 3); x, y and z are the other three, in order. */
@Suppress("UNCHECKED_CAST")
class CombinedSource4<T1, T2, T3, T4>(
        private val mediator: CombinedLiveData4<T1, T2, T3, T4>,
        private val x: LiveData<*>,
        private val y: LiveData<*>,
        private val z: LiveData<*>,
        private val index: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // add(index, value) shifts the later values right. For example, index 2 turns [x, y, z]
        // into [x, y, value, z]. An index outside 0 to 3 makes add throw.
        val v = mutableListOf(x.value, y.value, z.value).apply { add(index, value) }
        mediator.value = Quadruple(v[0] as T1, v[1] as T2, v[2] as T3, v[3] as T4)
    }
}
