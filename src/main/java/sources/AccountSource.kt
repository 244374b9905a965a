package sources

/**
 * The logged-in account of the current sign-in session.
 */
interface AccountSource
