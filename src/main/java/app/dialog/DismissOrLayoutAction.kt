/*
 * Runs one of two actions chosen by field: 0 dismisses the SizeSelectDialog, and any other value
 * places the Placeable passed as fragment.
 */
package app.dialog

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

internal class DismissOrLayoutAction(
    private val field: Int,
    private val fragment: Any
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (field) {
            // Dismisses even if the dialog's state was already saved.
            0 -> {
                (fragment as SizeSelectDialog).dismissAllowingStateLoss()
            }

            else -> {
                // Places the measured content at offset zero.
                with(p1 as Placeable.PlacementScope) { (fragment as Placeable).place(IntOffset.Zero) }
            }
        }
    }
}
