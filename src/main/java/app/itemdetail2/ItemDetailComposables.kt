/*
 * Shows an authenticity badge icon with no content description, held in one shared no-argument
 * composable lambda for callers that take plain content.
 */
package app.itemdetail2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import app.icons.authenticityBadgeIcon
import app.ui.DefaultHolder

internal object LabelPreviewContent {
    @Composable
    operator fun invoke() {
        val icon = DefaultHolder.authenticityBadgeIcon
        Icon(
            imageVector = icon,
            contentDescription = null
        )
    }
}

internal object ItemDetailComposables {
    val contentLambda: @Composable () -> Unit = { LabelPreviewContent() }
}
