/*
 * Hands out its value on the first consume only and null after that, so a null value looks as if
 * it were already consumed.
 */
package app.util

class OneShotValue<T>(private val value: T) {

    private var handled = false

    fun consume(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            value
        }
    }
}
