/*
 * Implements both nextInt calls by delegating to the java.util.Random that subclasses supply.
 */
package app.random

abstract class BaseRandom : RandomCore() {

    abstract val random: java.util.Random

    override fun nextInt(): Int = random.nextInt()

    override fun nextInt(bound: Int): Int = random.nextInt(bound)
}
