package ar.gob.galretix.data.remoto.modelo

/**
 * The vaccination state the server sends, stored by its code.
 */
enum class VaccineStatus(val code: Int) { NOT_VACCINATED(0), PARTIAL(1), COMPLETE(2) }
