/*
 * Composes one row: a date label built from the controller's date, a clickable label tied to
 * selected and onSelect, a call through l0, and an options menu driven by the enabled, expanded
 * and callback fields.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.listing4.ItemHistory

class ActionBarContent(
val controller: ItemHistory,

val selected: Boolean,
val onSelect: () -> Unit,

val enabled: Boolean,
val expanded: Boolean,
val onDismiss: () -> Unit,

val onConfirm: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // When the low two bits of flags equal 2 and the composer is skipping, the parameters are
        // treated as unchanged and the whole group is skipped.
        if (flags and 3 != 2 || !composer.skipping) {
            val label = controller.date
            DateLabel(label, null, composer, 0)
            ClickableLabel(0, composer, null, onSelect, selected)
            l0.G0_2.a(composer, l0.E0_2.a.a(Modifier, 1.0f, true))
            showOptionsMenu(enabled, expanded, onDismiss, onConfirm, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
