/*
 * Shows the confirm bar as one lazy list item, fed by the holder's UI state and current loading
 * value. Expand calls go straight to the holder; options and category clicks go to onEvent.
 */
package app.exhibit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember

internal class ExpandableSection(
    private val detail: AlertStateHolder,
    private val onEvent: (ScreenAction) -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Because they are remembered with onEvent as the key, both invokers are reused across
        // recompositions until onEvent changes.
        ListingComposables.ConfirmBar(
            detail.getUiState,
            detail.getLoading.value,
            null,
            { detail.expand() },
            onOptions = remember(onEvent) { OptionsEventInvoker(onEvent) },
            onCategory = remember(onEvent) { CategoryEventInvoker(0, onEvent) }
        )
    }
}
