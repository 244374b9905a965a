/*
 * Wraps its arguments in a composable lambda that, when invoked, passes them unchanged and in the
 * same order to AlertDialogContainer. Nothing is composed until the returned lambda runs.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

internal fun SlotContentHolder(
    initializer: ComposableLambda,
    moduleDescriptor: Modifier,
    content: @Composable () -> Unit,
    slots: @Composable ColumnScope.(PaddingValues) -> Unit,
    controllerProvider: Shape,
    style: Long,
    struct: Long,
    elevation: Float
): @Composable () -> Unit = {
    AlertDialogContainer(
        initializer,
        moduleDescriptor,
        content,
        slots,
        controllerProvider,
        style,
        struct,
        elevation
    )
}
