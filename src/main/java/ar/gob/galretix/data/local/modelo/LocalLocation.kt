/*
 * Latitude and longitude of a place, both kept as strings, not numbers.
 */
package ar.gob.galretix.data.local.modelo

data class LocalLocation(val latitude: String, val longitude: String)
