package routing

import android.content.Context

/**
 * The deep links the app received, on the application context.
 */
class DeepLinkRepository(private val context: Context)
