/*
 * Checks that a subclass of ObservableSource that implements only subscribeActual can use
 * Observable operators: 1, 2 mapped and collected gives 2, 4.
 */
package observable.base

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import org.junit.Assert.assertEquals
import org.junit.Test

class ObservableSourceTest {

    @Test
    fun aSourceRunsThroughTheObservableOperators() {
        val source = object : ObservableSource<Int>() {
            override fun subscribeActual(observer: Observer<in Int>) = Observable.just(1, 2).subscribe(observer)
        }
        assertEquals(listOf(2, 4), source.map { it * 2 }.toList().blockingGet())
    }
}
