/*
 * Holds a dismiss callback for a DismissibleDialog node; update swaps the callback on the kept
 * node.
 */
package jp.co.ixralia.fril.ui.components

import androidx.compose.ui.node.ModifierNodeElement
import app.ui.DismissibleDialog

internal data class SwipeToDismissElement(
    private val onDismiss: () -> Unit,
) : ModifierNodeElement<DismissibleDialog>() {

    override fun create() = DismissibleDialog(onDismiss)

    override fun update(node: DismissibleDialog) {
        node.onDismiss = onDismiss
    }
}
