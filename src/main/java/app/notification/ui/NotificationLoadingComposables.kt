/*
 * Supplies a composable lambda for the loading state, which shows the same string resource as the
 * empty-state text.
 */
package app.notification.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

internal object NotificationLoadingComposables {
    val loadingComposable: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.notification_empty_text)
        )
    }
}
