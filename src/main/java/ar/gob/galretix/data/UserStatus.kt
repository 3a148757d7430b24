package ar.gob.galretix.data

/**
 * The user's state as the server gives it: healthy, suspected after a self-diagnosis, or infected.
 */
enum class UserStatus { HEALTHY, SUSPECTED, INFECTED }

/**
 * Only a healthy user may circulate.
 */
fun UserStatus.canCirculate(): Boolean = this == UserStatus.HEALTHY
