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
        val interactions = container.interactionSource.interactions
        interactions.collect(SelectionCollector<Interaction>(result, container))
    }
}
