/*
 * Draws the given text through i4_2.b with a style that A1.P_2.a derives from the i field of the
 * r4_2 that composer.I(s4_2.b) yields. It fills the remaining arguments the same way
 * SheetComposables.ButtonCaption does.
 */
package app.settings.compose

import B0.i4_2
import B0.r4_2
import B0.s4_2

class StyledText(
    val text: String
) : Function2<G0.k_2, Int, Unit> {
    override fun invoke(composer: G0.k_2, changed: Int): Unit {
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            // A1.P_2.a receives the base style first, F1.F_2.i in the fourth slot and 16777211
            // last, with every other argument left at 0, 0L or null.
            val style = A1.P_2.a(
                (composer.I(s4_2.b) as r4_2).i,
                0L,
                0L,
                F1.F_2.i,
                null,
                0L,
                0L,
                null,
                0,
                0L,
                null,
                null,
                16777211
            )
            i4_2.b(
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                style,
                composer,
                0,
                3120,
                55294
            )
        }
    }
}
