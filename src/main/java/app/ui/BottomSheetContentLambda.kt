/*
 * Renders the current bottom sheet body inside a full-size box, passing it the sheet state and the
 * dismiss callback.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class BottomSheetContentLambda(
    private val sheetState: ModalBottomSheetState,
    private val contentState: MutableState<@Composable (ModalBottomSheetState, () -> Unit) -> Unit>
) {
    @Composable
    fun ColumnScope.invoke(dismiss: () -> Unit) {
        Box(
            modifier = Modifier.fillMaxSize(1f),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true
        ) {
            // Reading value during composition subscribes this scope, so storing a different
            // composable in the shared state recomposes the sheet with the new body.
            val content = contentState.value
            content(sheetState, dismiss)
        }
    }
}
