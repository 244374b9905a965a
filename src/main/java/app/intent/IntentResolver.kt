package app.intent

import android.content.Context
import android.content.Intent

object IntentResolver {
    /** True when some installed activity can take the intent. */
    fun canResolve(context: Context, intent: Intent): Boolean =
        intent.resolveActivity(context.packageManager) != null
}
