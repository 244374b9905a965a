/*
 * Renders the footer button of the list. Each click builds a new DismissAction around onAction and
 * invokes it.
 */
package app.button

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ListingGuideFooterItem(
    private val onAction: (ListingGuideAction) -> Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        ActionButton(
            clickAction = { DismissAction(onAction).invoke() }
        )
    }
}
