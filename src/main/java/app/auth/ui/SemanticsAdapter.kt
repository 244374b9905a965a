/*
 * Adapter whose kind picks the behavior: kind 0 wraps a SupportOption in an ItemClickEvent for an
 * event handler, and any other kind applies semantics to a receiver, passing a DismissOrNavigate
 * built from a SheetController.
 */
package app.auth.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.items.SupportOption
import app.ui.DismissOrNavigate
import app.ui.SheetController

// kind selects which of the two handlers this instance acts as.
internal class SemanticsAdapter(
    private val kind: Int,
    private val callback: Any,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(option: Any?) {
        when (kind) {
            0 -> {
                // A kind that does not match the argument or callback type throws
                // ClassCastException at these casts.
                val item = option as SupportOption
                (callback as (PhoneNumberEvent) -> Unit)(PhoneNumberEvent.ItemClickEvent(item))
            }
            else -> {
                val receiver = option as SemanticsPropertyReceiver
                y1.A_2.i(receiver)
                y1.A_2.c(receiver, DismissOrNavigate(0, callback as SheetController))
            }
        }
    }
}
