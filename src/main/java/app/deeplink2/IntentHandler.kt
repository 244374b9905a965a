/*
 * Contract for a named component that consumes an Android Intent.
 */
package app.deeplink2

import android.content.Intent

interface IntentHandler : Named {
    fun handleIntent(data: Intent)
}
