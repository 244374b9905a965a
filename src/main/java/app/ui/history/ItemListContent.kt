/*
 * Takes list[index] and passes it with onClickOrder to OrderItem. It skips only when the scope and
 * index flags read unchanged, bit 0x80 is set and r() is true.
 */
package app.ui.history

import app.items3.Review

class ItemListContent(val list: List<Review>, val onClickOrder: (Review) -> Unit) : Function4<m0.c_2, Int, G0.k_2, Int, Unit> {

    override fun invoke(itemScope: m0.c_2, index: Int, composer: G0.k_2, changed: Int) {
        val dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.J(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if (((if ((changed and 0x30) == 0) dirty or (if (composer.h(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.r()) {
            composer.w()
        } else {
            val order = list[index]
            composer.K(971890649)
            // changed = 8 leaves OrderItem's item bits at 0, so it compares the item using k.
            OrderItem(order, onClickOrder, composer, 8)
            composer.B()
        }
    }
}
