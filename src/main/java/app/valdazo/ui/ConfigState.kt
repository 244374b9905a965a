package app.valdazo.ui

/**
 * Whether the super kangen (cashback) settings section shows: not set up yet, set up, or still
 * being read.
 */
enum class ConfigState {
    NONE,
    CONFIGURED,
    WAITING,
}
