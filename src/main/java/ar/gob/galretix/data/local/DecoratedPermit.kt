/*
 * Holds one permit's display data for the main list.
 */
package ar.gob.galretix.data.local

/**
 * A permit as the main list shows it: title and status (string resources), its text, the status
 * colour (colour resource), the URL its QR code holds, and the name the permit selector lists.
 */
data class DecoratedPermit(
    val title: Int,
    val status: Int,
    val info: String,
    val statusColor: Int,
    val url: String,
    val name: String
) {
    /**
     * Views that show items through toString, such as an ArrayAdapter, list the name.
     */
    override fun toString() = name
}
