/*
 * Combines three LiveData into one that emits a Triple; each input's observer gets this mediator
 * and the other two inputs.
 */
package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class CombinedLiveData3<T1, T2, T3>(a: LiveData<T1>, b: LiveData<T2>, c: LiveData<T3>) : MediatorLiveData<Triple<T1, T2, T3>>() {

    init {
        addSource(a, CombinedSource3(this, b, c, 0))
        addSource(b, CombinedSource3Pair(this, a, c))
        addSource(c, CombinedSource3(this, a, b, 1))
    }
}
