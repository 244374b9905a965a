package user

/**
 * The sign-in session's authentication, as the message repository reads it.
 */
interface AuthRepository
