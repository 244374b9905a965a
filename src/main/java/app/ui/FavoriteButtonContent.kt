/*
 * Shows a text button whose click handler is a remembered DatePickRecomposer built from the given
 * state and callbacks, labelled with ButtonComposables.buttonLabelContent.
 */
package app.ui

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class FavoriteButtonContent(
    val state: MutableState<Triple<Int, Int, Int>>,
    val onClick: () -> Unit,
    val onSelect: (time: Long) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Rebuilt only when onSelect or onClick changes, because state is not a remember key.
        val dateRecomposer = remember(onSelect, onClick) { DatePickRecomposer(state, onClick, onSelect) }
        TextButton(dateRecomposer as () -> Unit, content = ButtonComposables.buttonLabelContent)
    }
}
