package favorites

/**
 * The liked items of the current sign-in session.
 */
interface FavoriteRepository
