package repositories

import android.content.Context

/**
 * The app's local cache on the application context.
 */
class LocalCacheRepository(private val context: Context)
