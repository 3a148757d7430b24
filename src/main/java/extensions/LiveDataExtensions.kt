/*
 * Unwraps OneShotValue for an observer: any value whose consume() returns null is skipped.
 */
package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import app.util.OneShotValue

/** Observes while owner is active and hands each value on once. */
fun <T> LiveData<OneShotValue<T>>.observeOneShot(owner: LifecycleOwner, onValue: (T) -> Unit) {
    observe(owner) { value -> value.consume()?.let(onValue) }
}
