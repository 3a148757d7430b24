// Stand-in for the app's APIConstants, whose values are hidden in the app: getInfoGetTx(key)
// answers the system property "galretix.info.<key>", "0" when it is not set.
package ar.gob.galretix.utils.many

object APIConstants {
    @JvmStatic
    fun getInfoGetTx(key: Int): String = System.getProperty("galretix.info.$key", "0")
}
