/*
 * Renders the toggle as a TextButton whose click flips ToggleState.expanded through a remembered
 * ToggleStateAction. ToggleButtonContent supplies the label and icon.
 */
package app.review

import composable.ComposableLambdas
import material.ActionButton
import runtime.Composer
import app.theme.ColorDefaults
import kotlin.Unit

class ToggleSectionContent(val state: ToggleState) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            // The click handler is created again only when state is another instance or nothing is
            // remembered, so recompositions hand TextButton the same object.
            composer.startReplaceGroup(274130977)
            val changedInstance = composer.changedInstance(state)
            val it = composer.rememberedValue
            val result = if (changedInstance || it === Composer.Empty) {
                val result = ToggleStateAction(state)
                composer.updateRememberedValue(result)
                result
            } else {
                it
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = result as () -> Unit
            composer.endReplaceGroup()
            val contentPadding = ColorDefaults.contentColors(composer)
            ActionButton.TextButton(
                onClick,
                null,
                false,
                null,
                null,
                contentPadding,
                ComposableLambdas.rememberComposableLambda(1642661374, ToggleButtonContent(state), composer),
                composer,
                805306368,
                382
            )
        } else {
            composer.skipToGroupEnd()
        }

    }
}
