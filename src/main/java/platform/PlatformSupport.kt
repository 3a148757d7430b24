/*
 * current is one shared instance; defaultRandom is open and returns a new ThreadLocalRandom on
 * every call.
 */
package platform

import app.random.RandomCore
import app.random.ThreadLocalRandom

/** The platform's implementations; [current] gives the random source behind RandomCore.Default. */
open class PlatformSupport {

    open fun defaultRandom(): RandomCore = ThreadLocalRandom()

    companion object {
        val current = PlatformSupport()
    }
}
