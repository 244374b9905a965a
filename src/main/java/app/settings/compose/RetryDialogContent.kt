/*
 * Calls B0.b0_2.b with the confirm label and a click handler passing retryItem, possibly null, to
 * onRetry.
 */
package app.settings.compose

import androidx.compose.runtime.Composable
import app.itemdetail.JalleLix2

@Composable
public fun RetryDialogContent(onRetry: (JalleLix2?) -> Unit, retryItem: JalleLix2?) {
    B0.b0_2.b(
        onClick = { onRetry(retryItem) },
        content = AlertComposables.confirmLabel,
    )
}
