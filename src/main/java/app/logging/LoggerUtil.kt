package app.logging

import Yi.Logger
import Yi.LoggerFactory

/**
 * Delegates to LoggerFactory so callers pick a logger by name, not class.
 */
fun getLogger(name: String): Logger {
    return LoggerFactory.getLogger(name)
}
