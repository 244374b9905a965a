package app.search.ui

import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.CoroutineScope

internal class BrandLoadCoroutine(
    private val container: SearchState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends while the interaction source emits, filling one shared list of open focus interactions.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ArrayList<Interaction>()
        val state = container.interactionSource.interactions
        state.collect(SelectionCollector<Interaction>(result, container))
    }
}
