/*
 * Composes the inner parts of a text field: an optional prefix drawn in colors taken from the
 * field's state, then a Box tagged with the layout id TextBox. That Box stacks an optional
 * placeholder, the inner content and the trailing slot, and the id lets an enclosing layout pick
 * out the text box among its children.
 */
package app.ui

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.TextStyle
import jp.co.ixralia.fril.ui.components.visibilityModifier

class TextFieldContent(
    private val prefix: @Composable() (() -> Unit)?,
    private val colors: TextFieldColors,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val interactionSource: InteractionSource,
    private val placeholder: @Composable() (() -> Unit)?,
    private val showPlaceholder: () -> Boolean,
    private val innerContent: @Composable() () -> Unit,
    private val textStyle: TextStyle,
    private val trailing: @Composable() () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val content = prefix
        if (content != null) {
            AffixText(colors.b(enabled, readOnly, interactionSource).value, MaterialTheme.typography.j, content)
        }
        Box(
            Modifier.layoutId("TextBox"),
            propagateMinConstraints = true
        ) {
            val placeholderContent = placeholder
            // When a placeholder is given it is always composed, and showPlaceholder is read on
            // each recomposition only to feed visibilityModifier.
            if (placeholderContent != null) {
                Box(
                    Modifier.visibilityModifier(showPlaceholder()),
                    propagateMinConstraints = true
                ) {
                    AffixText(colors.c(enabled).value, textStyle, placeholderContent)
                }
            }
            innerContent()
            // Only the trailing slot gets the field's text style provided here; innerContent runs
            // under whatever style is already in effect.
            ProvideTextStyle(textStyle) { trailing() }
        }
    }
}
