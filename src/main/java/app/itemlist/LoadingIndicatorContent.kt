/*
 * Shows a Placeholder on ColorPalette.background whose first argument is state.isRefreshing.
 * Because the flag is read during composition, a change to it redraws this content.
 */
package app.itemlist

import G0.k_2
import app.theme.ColorPalette
import app.ui.Placeholder

class LoadingIndicatorContent(
	val state: ItemListState
) : Function3<m0.c_2, k_2, Int, Unit> {
	override fun invoke(
		scope: m0.c_2,
		composer: k_2,
		changed: Int
	) {
		if ((changed and 0x11) != 16 || !composer.r()) {
			Placeholder(
				state.isRefreshing.getValue(),
				androidx.compose.foundation.a_2.b(androidx.compose.ui.d_2.a_2.a, ColorPalette.background, Z0.Q0_2.a),
				composer,
				0,
				0
			)
		} else {
			composer.w()
		}
	}
}
