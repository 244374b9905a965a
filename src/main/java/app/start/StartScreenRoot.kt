/*
 * Renders the start screen as a themed surface holding one ActionButton. Its clicks pass through
 * throttleAction and then open keyword search for the activity.
 */
package app.start

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common2.throttleAction
import app.theme.AppTheme
import jp.co.ixralia.fril.ui.start.MainActivity

@Composable
fun StartScreenRoot(activity: MainActivity) {
    AppTheme.ThemedContent {
        Surface(
            color = MaterialTheme.colors.background
        ) {
            // Keyed on activity, so the lambda is rebuilt only when a different activity is passed
            // in. A new OpenKeywordSearchAction is created on each click.
            val action: () -> Unit = remember(activity) { { OpenKeywordSearchAction(activity).invoke() } }
            ActionButton(
                onClick = throttleAction(action)
            )
        }
    }
}
