package help

import android.content.Context

/**
 * The help pages' repository on the application context.
 */
class HelpRepository(private val context: Context)
