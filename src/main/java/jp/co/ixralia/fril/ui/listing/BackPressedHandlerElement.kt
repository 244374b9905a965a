/*
 * Passes a back key press from a composable to the activity's back dispatcher: the modifier
 * element builds a node whose callback calls onBackPressed, and that callback does nothing when
 * the dispatcher is null.
 */
package jp.co.ixralia.fril.ui.listing

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement
import app.listing2.BackPressKeyModifier

private data class BackPressedHandlerElement(
    private val onBackPressedDispatcher: OnBackPressedDispatcher?,
) : ModifierNodeElement<BackPressKeyModifier>() {
    override fun create(): BackPressKeyModifier {
        return BackPressKeyModifier { onBackPressedDispatcher?.onBackPressed() }
    }

    /**
     * The node keeps the callback built in create.
     */
    override fun update(node: BackPressKeyModifier) = Unit
}

internal fun Modifier.backPressedHandler(onBackPressedDispatcher: OnBackPressedDispatcher?): Modifier =
    this.then(BackPressedHandlerElement(onBackPressedDispatcher))
