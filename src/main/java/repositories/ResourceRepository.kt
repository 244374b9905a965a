package repositories

import android.content.Context

/**
 * The app's resources on the application context.
 */
class ResourceRepository(private val context: Context)
