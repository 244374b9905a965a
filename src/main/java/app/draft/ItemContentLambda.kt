/*
 * Renders a Placeholder for a lazy list item, passing along the selectable flag.
 */
package app.draft

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.Placeholder

internal class ItemContentLambda(private val selectable: Boolean): @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Placeholder(selectable)
    }
}
