/*
 * Picks the action button label from the processing status: after success it offers choosing an
 * image candidate, otherwise background removal.
 */
package app.pelmera.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R as StringsR

class StateButtonContent(
    private val state: ProcessingStatus,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Every status except SUCCEEDED, failures included, shows the remove-background label.
        val text = when (state) {
            ProcessingStatus.SUCCEEDED -> {
                stringResource(StringsR.string.photo_studio_select_image_candidate)
            }

            else -> {
                stringResource(StringsR.string.photo_studio_remove_background)
            }
        }
        Text(text = text)
    }
}
