/*
 * Draws a ripple-free clickable element with button semantics by passing a clickable modifier to
 * clearableTextField, with StartComposables.rowLambda as content and its clear and search-icon
 * parts switched off.
 */
@file:JvmName("ActionButtonKt")

package app.start

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.ui.ReturnUnitLambda
import app.ui.clearableTextField

@Composable
fun ActionButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val interactionSource = remember { MutableInteractionSource() }
    val clickableModifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        role = Role.Button,
        onClick = onClick
    )
    // Remembered so the same onClear callback survives recomposition, even though visible is false
    // here.
    val dismissAction = remember { ReturnUnitLambda(1) }
    clearableTextField(StartComposables.rowLambda, modifier = clickableModifier, onClear = dismissAction, visible = false, showSearchIcon = false)
}
