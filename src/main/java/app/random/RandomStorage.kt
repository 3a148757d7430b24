/*
 * Gives each thread its own java.util.Random, made on that thread's first get().
 */
package app.random

/** One java.util.Random per thread. */
class RandomStorage : ThreadLocal<java.util.Random>() {
    override fun initialValue() = java.util.Random()
}
