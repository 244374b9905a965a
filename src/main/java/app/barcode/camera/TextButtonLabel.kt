/*
 * Holds a composable label showing the ok string resource, which OkLabelHolder hands to the
 * dismiss button.
 */
package app.barcode.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

internal object TextButtonLabel {
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ok)
        )
    }
}
