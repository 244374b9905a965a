/*
 * Shared slot lambdas for a dialog button and a lazy list item, kept as object properties so each
 * instance is reused.
 */
package app.exhibit

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object DialogButtonComposables {
    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.ok))
    }

    /**
     * The LazyItemScope receiver means this fits only lazy list item content.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        DimOverlay()
    }
}
