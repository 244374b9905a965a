/*
 * Activity that draws the saved search conditions screen with Compose, wrapping
 * SavedSearchConditionsContent in the app theme and passing itself to it.
 */
package jp.co.ixralia.fril.ui.settings

import android.os.Bundle
import androidx.activity.compose.setContent
import app.settings.compose.InjectableActivityC
import app.theme.FrilTheme

class NotificationSavedSearchConditionsActivity : InjectableActivityC() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FrilTheme.ThemedContent {
                SavedSearchConditionsContent(this)
            }
        }
    }
}
