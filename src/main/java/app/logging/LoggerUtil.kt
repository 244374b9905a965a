/*
 * Returns an SLF4J logger for the given name by passing the name to LoggerFactory.
 */
package app.logging

import org.slf4j.Logger
import org.slf4j.LoggerFactory

fun getLogger(name: String): Logger {
    return LoggerFactory.getLogger(name)
}
