/*
 * Combines four LiveData into one that emits a Quadruple; each input is added as a source whose
 * CombinedSource4 gets this mediator, the other three inputs and that input's position, 0 to 3.
 */
package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import tuples.Quadruple

class CombinedLiveData4<T1, T2, T3, T4>(a: LiveData<T1>, b: LiveData<T2>, c: LiveData<T3>, d: LiveData<T4>) : MediatorLiveData<Quadruple<T1, T2, T3, T4>>() {

    init {
        addSource(a, CombinedSource4(this, b, c, d, 0))
        addSource(b, CombinedSource4(this, a, c, d, 1))
        addSource(c, CombinedSource4(this, a, b, d, 2))
        addSource(d, CombinedSource4(this, a, b, c, 3))
    }
}
