/*
 * Composable bodies for a modal bottom sheet. SheetSurfaceContentLambda draws a full-width Surface
 * with the medium theme shape, the default sheet elevation and caller colors, then hands off to
 * BottomSheetContentLambda inside a Column. SheetContentLambda is a singleton that emits nothing.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

private class SheetSurfaceContentLambda(
    private val containerColor: Color,
    private val contentColor: Color,
    private val sheetState: ModalBottomSheetState,
    private val onDismiss: () -> Unit,
    private val stateHolder: MutableState<@Composable (ModalBottomSheetState, () -> Unit) -> Unit>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val shape = MaterialTheme.shapes.medium
        val elevation = ModalBottomSheetDefaults.Elevation
        val fillWidth = Modifier.fillMaxWidth(1f)

        Surface(
            modifier = fillWidth,
            shape = shape,
            color = containerColor,
            contentColor = contentColor,
            elevation = elevation,
            content = {
                Column {
                    // with brings the ColumnScope extension invoke into reach; each recomposition
                    // builds a new BottomSheetContentLambda sharing the same state holder and
                    // dismiss callback.
                    with(BottomSheetContentLambda(sheetState, stateHolder)) { invoke(onDismiss) }
                }
            }
        )
    }
}

object SheetContentLambda : Function3<ColumnScope, Composer, Int, Unit> {
    // Empty sheet content; only honours the composer's request to skip.
    override operator fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips only when masking changed with 0x11 leaves exactly 16 and the composer is
        // skipping; changed = 16 may skip, while changed = 17 gives 17 and never skips.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
