package app.ui

import kotlinx.coroutines.CoroutineScope

private class DismissWhenHiddenEffect(
    val visibleState: d0.Z_2<Boolean>,
    val sheet: SheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Dismisses only when the visible flag reads false at the moment this runs; a later change
        // does nothing unless the effect runs again.
        if (!visibleState.b.value) sheet.dismiss()
    }
}
