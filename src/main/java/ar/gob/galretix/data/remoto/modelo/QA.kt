package ar.gob.galretix.data.remoto.modelo

/**
 * A frequent question with the link to its answer, as the server lists them.
 */
data class QA(val question: String, val answer: String)
