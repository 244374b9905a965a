package app.feed2

import B0.LocalTypography
import B0.Text
import L1.TextAlign
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.itemdetail.Category

/**
 * Shows the category name end-aligned across the full width; a null name shows as empty text.
 */
class ModelTextComposable(private val model: Category) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = model.name.orEmpty(),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.End,
            style = LocalTypography.current.i
        )
    }
}
