/*
 * Composes one card for a RecommendItem: an image cell with brand and redeem text, then the price,
 * name and telsaNoText. The caller's change bits are first folded into dirty. The card then either
 * calls w() or emits its content, with an ItemCardClick that binds onClick to the item. Finally it
 * registers an ItemCardRestart holding the same arguments.
 */
package app.itemlist

import G0.k_2
import app.itemdetail.R2P2Recommends.RecommendItem
import app.ui.ItemImageCell as ItemCell
import app.ui.PlaceholderState
import app.ui.TelsaNoContent

fun ItemCard(
	item: RecommendItem,
	onClick: (RecommendItem) -> Unit,
	modifier: androidx.compose.ui.d_2,
	state: PlaceholderState,
	composer: k_2,
	changed: Int
) {
	val restartComposer = composer.o(2030796400)
	var dirty = changed
	// Each parameter has its own bit group in changed: item 0xe, onClick 0x70, modifier 0x380 and
	// state 0x1c00. Where the caller left a group at zero, a composer call on that parameter picks
	// one of two values for it: 4 or 2, 32 or 16, 256 or 128, 2048 or 1024.
	if ((changed and 6) == 0) {
		val itemChanged = if ((changed and 8) == 0) restartComposer.J(item) else restartComposer.k(item)
		dirty = (if (itemChanged) 4 else 2) or changed
	}
	if ((changed and 0x30) == 0) {
		dirty = dirty or (if (restartComposer.k(onClick)) 32 else 16)
	}
	if ((changed and 0x180) == 0) {
		dirty = dirty or (if (restartComposer.J(modifier)) 256 else 128)
	}
	if ((changed and 0xc00) == 0) {
		dirty = dirty or (if (restartComposer.J(state)) 2048 else 1024)
	}
	// 1170 is 2+16+128+1024, the lower value in every group. When dirty matches it under mask
	// 0x493 and r() returns true, the else branch runs instead.
	if ((dirty and 0x493) != 1170 || !restartComposer.r()) {
		restartComposer.p0()
		if ((changed and 1) != 0 && !restartComposer.a0()) {
			restartComposer.w()
		}
		restartComposer.U()
		restartComposer.K(38807040)
		val invalid = ((dirty and 0x70) == 32) or
			((dirty and 0xe) == 4 || ((dirty and 8) != 0 && restartComposer.k(item)))
		var clickAction = restartComposer.f()
		// The stored click object is rebuilt when onClick's group is 32, when item's group is 4 or
		// flagged 8 with k(item) true, or when f() returned the k_2.a_2.a sentinel.
		if (invalid || clickAction === k_2.a_2.a) {
			clickAction = ItemCardClick(onClick, item)
			restartComposer.C(clickAction)
		}
		@Suppress("UNCHECKED_CAST")
		val onCellClick = clickAction as () -> Unit
		restartComposer.T(false)
		val cellModifier = androidx.compose.foundation.a_2.b(
			androidx.compose.foundation.b_2.c(modifier, false, null, null, onCellClick, 7),
			Z0.n0_2.c,
			Z0.Q0_2.a
		)
		val measurePolicy = l0.s_2.a(l0.d_2.c, S0.c_2.a_2.m, restartComposer, 0)
		val compositeKeyHash = restartComposer.P
		val localMap = restartComposer.P()
		val materializedModifier = androidx.compose.ui.c_2.c(restartComposer, cellModifier)
		val factory = r1.g_2.a_2.b_4
		restartComposer.q()
		if (restartComposer.O) {
			restartComposer.u(factory)
		} else {
			restartComposer.A()
		}
		G0.M1_2.a(restartComposer, measurePolicy, r1.g_2.a_2.f)
		G0.M1_2.a(restartComposer, localMap, r1.g_2.a_2.e_4)
		val setCompositeKeyHash = r1.g_2.a_2.g
		if (restartComposer.O || restartComposer.f() != compositeKeyHash) {
			c0.c_2.a(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
		}
		G0.M1_2.a(restartComposer, materializedModifier, r1.g_2.a_2.d_4)
		val imageUrl = item.imageUrl
		// A null brandName or redeemText is passed on as an empty string.
		val brandNameText = item.brandName ?: ""
		val redeemText = item.redeemText
		// The shift moves state's bits 0x1c00 into ItemCell's eighth-argument group at 0x1c00000.
		// For example, state at 2048 becomes 0x800000, which is ORed with 0x61b0.
		ItemCell(
			imageUrl,
			"",
			false,
			brandNameText,
			false,
			redeemText ?: "",
			null,
			state,
			null,
			restartComposer,
			((dirty shl 12) and 0x1c00000) or 0x61b0,
			320
		)
		val name = item.name
		val telsaNoText = item.telsaNoText
		TelsaNoContent(item.price, name, telsaNoText, null, 0, false, restartComposer, 0, 56)
		restartComposer.T(true)
	} else {
		restartComposer.w()
	}
	// Lets the composer rerun this card with the same arguments on recomposition.
	val scopeUpdateScope = restartComposer.V()
	if (scopeUpdateScope != null) {
		scopeUpdateScope.d = ItemCardRestart(item, onClick, modifier, state, changed)
	}
}
