/*
 * A suspend pointer-input block that installs tap detection and forwards each tap to the given
 * action through an ActionAdapter.
 */
package app.ui

import androidx.compose.ui.geometry.Offset

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class CollectScopeLambda(
    private val action: () -> Unit
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(pointerInputScope: PointerInputScope) = pointerInputScope.detectTapGestures(
        onTap = ActionAdapter(action) as (Offset) -> Unit
    )
}
