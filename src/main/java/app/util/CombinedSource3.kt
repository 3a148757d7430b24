/*
 * Two LiveData observers that rebuild a three-value Triple whenever one of three sources changes.
 * The changed value comes in as the onChanged argument, and the other two are read from their
 * sources' current values, so a source that has not emitted yet puts null in its slot. Each source
 * needs its own instance: CombinedSource3 serves the outer two, told apart by index, and
 * CombinedSource3Pair serves the middle one.
 */
package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Feeds CombinedLiveData3 from its first source (index 0) or its last (index 1); x and y are the other two. */
@Suppress("UNCHECKED_CAST")
class CombinedSource3<T1, T2, T3>(
        private val mediator: CombinedLiveData3<T1, T2, T3>,
        private val x: LiveData<*>,
        private val y: LiveData<*>,
        private val index: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Index 0 puts the new value first, and any other index puts it last. For example, index 1
        // with value 7 gives Triple(x.value, y.value, 7).
        mediator.value = if (index == 0) Triple(value as T1, x.value as T2, y.value as T3)
        else Triple(x.value as T1, y.value as T2, value as T3)
    }
}

/** Feeds CombinedLiveData3 from its middle source; a and c are the first and the last. */
@Suppress("UNCHECKED_CAST")
class CombinedSource3Pair<T1, T2, T3>(
        private val mediator: CombinedLiveData3<T1, T2, T3>,
        private val a: LiveData<*>,
        private val c: LiveData<*>
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The casts are unchecked, so a source of the wrong type only fails where the Triple's
        // items are read.
        mediator.value = Triple(a.value as T1, value as T2, c.value as T3)
    }
}
