/*
 * Holds the confirm button's label as a composable lambda showing the ok string resource.
 */
package app.barcode.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

internal object ConfirmLabel {
    /**
     * The string is resolved again at each composition.
     */
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ok)
        )
    }
}
