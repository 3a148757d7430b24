package auth

/**
 * The session token value the main screen keeps.
 */
class Token(val value: Int)
