package app.settings.compose

import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Lambda wrapper for no-op suspend function
 */
class NoOpSuspendLambda : suspend (PointerInputScope) -> Unit {  override suspend fun invoke(scope: PointerInputScope) {} }
