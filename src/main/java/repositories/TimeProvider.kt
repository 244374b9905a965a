package repositories

/**
 * The clock of the app info repository.
 */
class TimeProvider
