package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.q_2

class CombinedLiveData3<T1, T2, T3>(a: LiveData<T1>, b: LiveData<T2>, c: LiveData<T3>) : q_2<Triple<T1, T2, T3>>() {

    init {
        l(a, CombinedSource3(this, b, c, 0))
        // The middle input uses CombinedSource3Pair instead of a position index.
        l(b, CombinedSource3Pair(this, a, c))
        l(c, CombinedSource3(this, a, b, 1))
    }
}
