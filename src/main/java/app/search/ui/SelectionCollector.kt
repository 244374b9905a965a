/*
 * Keeps the focus interactions that are still open and, after each emitted interaction, sets
 * SearchState.hasSelection to whether any remain. An Unfocus removes the Focus it pairs with;
 * other interaction types only refresh the flag.
 */
package app.search.ui

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector

class SelectionCollector<T>(
    val interactions: ArrayList<Interaction>,
    val state: SearchState
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is FocusInteraction.Focus -> interactions.add(value)
            is FocusInteraction.Unfocus -> interactions.remove(value.focus)
        }
        state.hasSelection = interactions.isNotEmpty()
    }
}
