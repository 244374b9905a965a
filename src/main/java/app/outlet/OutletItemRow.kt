/*
 * Renders one row of a lazy list. For the given index it reads items[index] and shows its label
 * with LabelledText in a clickable modifier; a click calls onItemClick with that item. The click
 * handler is an OutletItemClick stored in the composer and rebuilt only when onItemClick or the
 * item changes.
 */
package app.outlet

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import app.ui.LabelledText

public class OutletItemRow(
    val items: List<Category.OutletPageItem>,
    val onItemClick: (Category.OutletPageItem) -> Unit
) : Function4<m0.c_2, Int, G0.k_2, Int, Unit> {
    override fun invoke(scope: m0.c_2, index: Int, composer: G0.k_2, flags: Int) {
        val dirty: Int
        if ((flags and 6) == 0) {
            dirty = (if (composer.J(scope)) 4 else 2) or flags
        } else {
            dirty = flags
        }
        // index adds 32 when h reports a change and 16 otherwise. For example, flags 0x80 with
        // nothing changed gives 0x80|2|16 = 0x92 = 146, which matches the skip test.
        val dirtyWithIndex = if ((flags and 0x30) == 0) dirty or (if (composer.h(index)) 32 else 16) else dirty
        // Skip when neither the scope nor the index changed.
        if ((dirtyWithIndex and 0x93) == 146 && composer.r()) {
            composer.w()
        } else {
            // items[index] throws for an index outside the list, so index must be below
            // items.size.
            val item = items[index]
            composer.K(476927522)
            val label = item.label
            val companion: Modifier.Companion = Modifier
            composer.K(-1785728638)
            val onItemClick = this.onItemClick
            // Both the callback and the item are checked with J; if either differs, a new
            // OutletItemClick replaces the stored one.
            val changed = composer.J(onItemClick) or composer.J(item)
            var remembered: Any? = composer.f()
            if (changed || remembered == G0.k_2.a_2.a) {
                remembered = OutletItemClick(onItemClick, item)
                composer.C(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            composer.B()
            LabelledText(label, companion.clickable(onClick = onClick), null, null, false, composer, 0, 28)
            composer.B()
        }
    }
}
