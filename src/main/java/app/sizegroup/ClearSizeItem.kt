/*
 * Renders the clear-selection label as a lazy list item that calls onClick when tapped.
 */
package app.sizegroup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.LabelledText
import jp.co.ixralia.fril.R

/**
 * Implements the composable item-content function type, so an instance can be passed wherever a
 * LazyItemScope content lambda is expected.
 */
class ClearSizeItem(private val onClick: () -> Unit) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        LabelledText(
            text = stringResource(R.string.common_clear_result_selection),
            modifier = Modifier.clickable(onClick = onClick)
        )
    }
}
