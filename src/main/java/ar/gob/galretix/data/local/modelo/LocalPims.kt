/*
 * Holds a tag and a reason; as a plain class, two instances are equal only if they are the same
 * object.
 */
package ar.gob.galretix.data.local.modelo

class LocalPims(val tag: String, val reason: String)
