package cache

/**
 * Per-user cache of the app, kept for the logged-in user of the user registry.
 */
interface UserCache
