/*
 * Holds a postal address and formats it as lines of Spanish text; apartment, postalCode and others
 * are never printed.
 */
package ar.gob.galretix.data.local.modelo

data class LocalAddress(
    val province: String,
    val locality: String,
    val apartment: String?,
    val street: String,
    val number: String,
    val floor: String?,
    val door: String?,
    val postalCode: String,
    val others: String?
) {
    override fun toString(): String {
        val address = buildString {
            append("Calle $street, Número $number\n")
            // Door comes before floor on one line; a door without a floor ends in a comma, so the
            // locality follows on that line, e.g. door B gives "Puerta B, Rosario, Santa Fe".
            when {
                door == null && floor == null -> {
                    // neither door nor floor: nothing to add
                }
                floor != null && door == null -> {
                    append("Piso $floor\n")
                }
                floor == null && door != null -> {
                    append("Puerta $door, ")
                }
                else -> {
                    append("Puerta $door, ")
                    append("Piso $floor" + "\n")
                }
            }
            append("$locality, $province")
        }
        return address
    }
}
