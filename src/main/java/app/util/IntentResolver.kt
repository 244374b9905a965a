/*
 * Finds the Activity that hosts a Context by walking its chain of base contexts.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object IntentResolver {
    /**
     * Unwraps context wrappers until the hosting activity is reached.
     */
    fun findActivity(context: Context): Activity {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        // The walk stops at the first context that is not a wrapper; if no Activity came before
        // it, the call throws.
        throw IllegalStateException("No Activity found for $context")
    }
}
