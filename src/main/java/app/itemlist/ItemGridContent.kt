/*
 * Composes one row of a three-column grid from state.items. Row r covers indexes 3r to 3r+2. Each
 * present item becomes an ItemCard whose click handler binds its index to onItemClick. Each
 * missing index gets an empty slot with the same weighted modifier.
 */
package app.itemlist

import G0.k_2
import app.itemdetail.R2P2Recommends.RecommendItem
import app.theme.ListDimens
import app.ui.PlaceholderState
import app.ui.boundedWidth

class ItemGridContent(
	val state: ItemListState,
	val onItemClick: (index: Int, item: RecommendItem) -> Unit,
	val refreshState: PlaceholderState
) : Function4<m0.c_2, Int, k_2, Int, Unit> {

	override fun invoke(scope: m0.c_2, rowIndex: Int, composer: k_2, changed: Int) {
		var dirty = changed
		// rowIndex owns bit group 0x30, set to 32 or 16 by h(rowIndex) when the caller left it at
		// zero.
		if ((changed and 0x30) == 0) {
			dirty = dirty or (if (composer.h(rowIndex)) 32 else 16)
		}
		if ((dirty and 0x91) != 144 || !composer.r()) {
			val columnsPerRow = 3
			val modifier = androidx.compose.ui.d_2.a_2.a
			val rowModifier = androidx.compose.foundation.a_2.b(
				boundedWidth(modifier, ListDimens.maxWidth(composer)),
				Z0.n0_2.c,
				Z0.Q0_2.a
			)

			val measurePolicy = l0.B0_2.b(l0.d_2.a, S0.c_2.a_2.j, composer, 0)
			val compositeKeyHash = composer.D()
			val localMap = composer.z()
			val materializedModifier = androidx.compose.ui.c_2.c(composer, rowModifier)

			val factory = r1.g_2.a_2.b_4
			if (composer.t() == null) {
				G0.i_2.b()
			}
			composer.q()
			if (composer.l()) {
				composer.u(factory)
			} else {
				composer.A()
			}
			G0.M1_2.a(composer, measurePolicy, r1.g_2.a_2.f)
			G0.M1_2.a(composer, localMap, r1.g_2.a_2.e_4)
			val setCompositeKeyHash = r1.g_2.a_2.g
			if (composer.l() || composer.f() != compositeKeyHash) {
				c0.f0_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
			}
			G0.M1_2.a(composer, materializedModifier, r1.g_2.a_2.d_4)

			val rowScope = l0.E0_2.a
			composer.K(2012358043)
			// Each row holds up to three items; a missing item leaves an equally weighted empty cell.
			for (column in 0 until columnsPerRow) {
				// For example, rowIndex 2 covers indexes 6, 7 and 8. With seven items loaded, only
				// index 6 becomes a card.
				val itemIndex = columnsPerRow * rowIndex + column
				// getOrNull returns null past the end, so the last row can be partial without an
				// index error.
				val item = state.items.getOrNull(itemIndex)
				composer.K(2012363361)
				val unit: Unit? = if (item == null) {
					null
				} else {
					val cellModifier = rowScope.a(modifier, 1.0f, true)
					composer.K(-1623995364)
					val invalid = composer.J(onItemClick) or composer.h(itemIndex)
					var handler = composer.f()
					// A new ItemClickHandler is stored when onItemClick or the index changed, or
					// when nothing was stored yet.
					if (invalid || handler === k_2.a_2.a) {
						handler = ItemClickHandler(onItemClick, itemIndex)
						composer.C(handler)
					}
					@Suppress("UNCHECKED_CAST")
					val onClick = handler as (RecommendItem) -> Unit
					composer.B()
					// Passing 0 as changed makes ItemCard check every one of its parameters
					// itself.
					ItemCard(item, onClick, cellModifier, refreshState, composer, 0)
					Unit
				}
				composer.B()
				composer.K(2012362241)
				// unit is null only when there was no item for this column.
				if (unit == null) {
					l0.G0_2.a(composer, rowScope.a(modifier, 1.0f, true))
				}
				composer.B()
			}
			composer.B()
			composer.H()
		} else {
			composer.w()
		}
	}

}
