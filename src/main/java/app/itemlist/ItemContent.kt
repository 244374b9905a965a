/*
 * Draws one title whose text comes from a resource id. It is colored ColorPalette.text, set in
 * AppTypography.fontFamily and kept within ListDimens.maxWidth. ItemLambdas wraps this object as
 * itemContent.
 */
package app.itemlist

import G0.k_2
import app.theme.AppTypography
import app.theme.ColorPalette
import app.theme.ListDimens
import app.ui.TitleText
import app.ui.boundedWidth

// List item that shows a title text on a padded background.
object ItemContent : Function3<m0.c_2, k_2, Int, Unit> {
	override fun invoke(lazyItemScope: m0.c_2, composer: k_2, changed: Int) {
		// Content is drawn unless the bits 0x11 of changed equal 16 and r() returns true. In that
		// case only w() is called.
		if ((changed and 0x11) != 16 || !composer.r()) {
			TitleText(
				w1.g_2.a(2131952372, composer),
				androidx.compose.foundation.layout.g_2.j(
					androidx.compose.foundation.a_2.b(
						androidx.compose.foundation.layout.g_2.j(
							boundedWidth(androidx.compose.ui.d_2.a_2.a, ListDimens.maxWidth(composer)),
							0.0f, 8.0f, 0.0f, 0.0f, 13
						),
						Z0.n0_2.c,
						Z0.Q0_2.a
					),
					0.0f, 16.0f, 0.0f, 0.0f, 13
				),
				ColorPalette.text,
				0L,
				A1.P_2.a(
					(composer.I(B0.s4_2.b) as B0.r4_2).g,
					0L, 0L, F1.F_2.e, AppTypography.fontFamily, 0L, 0L, null, 0, 0L, null, null, 16777179
				),
				null,
				composer,
				0,
				40
			)
		} else {
			composer.w()
		}
	}
}
