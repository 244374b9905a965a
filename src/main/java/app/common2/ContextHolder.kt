package app.common2

import app.component.BaseApplication

/**
 * Holds the application context, which lives for the whole process.
 */
class ContextHolder(
    val context: BaseApplication
)
