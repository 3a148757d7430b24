/*
 * Serves each nextInt from the java.util.Random that RandomStorage returns on every access.
 */
package app.random

class ThreadLocalRandom : BaseRandom() {

    private val implStorage = RandomStorage()

    override val random: java.util.Random
        get() = implStorage.get()
}
