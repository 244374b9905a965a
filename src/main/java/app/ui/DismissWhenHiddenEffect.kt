/*
 * When run while the visibility transition's current state is false, dismisses the sheet; the
 * scope argument is unused.
 */
package app.ui

import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.CoroutineScope

internal class DismissWhenHiddenEffect(
    val visibleState: MutableTransitionState<Boolean>,
    val sheet: SheetController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!visibleState.currentState) sheet.dismiss()
    }
}
