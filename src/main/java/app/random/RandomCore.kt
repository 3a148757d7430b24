/*
 * Defines the two nextInt calls and a shared Default whose calls forward to the generator from
 * PlatformSupport.
 */
package app.random

import java.io.Serializable
import platform.PlatformSupport

abstract class RandomCore {

    companion object {
        val Default: RandomCore = DefaultRandom()

        private val defaultImpl: RandomCore = PlatformSupport.current.defaultRandom()
    }

    abstract fun nextInt(): Int

    abstract fun nextInt(bound: Int): Int

    /**
     * Reads defaultImpl on each call, so creating Default before defaultImpl is assigned does no
     * harm.
     */
    class DefaultRandom : RandomCore(), Serializable {
        override fun nextInt() = defaultImpl.nextInt()
        override fun nextInt(bound: Int) = defaultImpl.nextInt(bound)
    }
}
