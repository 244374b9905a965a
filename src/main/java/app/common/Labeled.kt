/*
 * Declares one read-only text label that implementing types must provide.
 */
package app.common

interface Labeled {
    val label: String
}
