/*
 * Shows a category's name as one end-aligned body1 line across the full width; a null name becomes
 * an empty string, so the line shows blank instead of failing.
 */
package app.feed2

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.itemdetail.Category

class ModelTextComposable(private val model: Category) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = model.name.orEmpty(),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.body1
        )
    }
}
