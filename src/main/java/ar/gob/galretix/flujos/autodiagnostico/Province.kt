/*
 * Maps each of the 24 jurisdictions to the display name an address carries, and turns such a name
 * back into its constant. Lookup goes by the display text only, never by the constant names.
 */
package ar.gob.galretix.flujos.autodiagnostico

/**
 * The Argentine provinces and the capital city, with the name an address gives.
 */
enum class Province(val text: String) {
    BSAS("Buenos Aires"),
    CABA("Ciudad Autónoma de Buenos Aires"),
    CATAMARCA("Catamarca"),
    CHACO("Chaco"),
    CHUBUT("Chubut"),
    CORDOBA("Córdoba"),
    CORRIENTES("Corrientes"),
    ENTRE_RIOS("Entre Ríos"),
    FORMOSA("Formosa"),
    JUJUY("Jujuy"),
    LA_PAMPA("La Pampa"),
    LA_RIOJA("La Rioja"),
    MENDOZA("Mendoza"),
    MISIONES("Misiones"),
    NEUQUEN("Neuquén"),
    RIO_NEGRO("Río Negro"),
    SALTA("Salta"),
    SAN_JUAN("San Juan"),
    SAN_LUIS("San Luis"),
    SANTA_CRUZ("Santa Cruz"),
    SANTA_FE("Santa Fe"),
    SANTIAGO_DEL_ESTERO("Santiago del Estero"),
    TIERRA_DEL_FUEGO("Tierra del Fuego"),
    TUCUMAN("Tucumán");

    /**
     * fromText trims the input and compares ignoring case but not accents, so "córdoba " finds
     * CORDOBA while "Cordoba" gives null; a null input never matches.
     */
    companion object {
        /** The province called [text] (case ignored), or null. */
        fun fromText(text: String?): Province? = values().firstOrNull { it.text.equals(text?.trim(), ignoreCase = true) }
    }
}
