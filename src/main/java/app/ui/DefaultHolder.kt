package app.ui

/**
 * Stateless singleton with no members.
 */
object DefaultHolder
