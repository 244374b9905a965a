/*
 * Holds four composable lambdas, each stored once in an O0.a_2 with a fixed integer key. All of
 * them draw through i4_2.b, using the value w1.g_2.a returns for a fixed number. ButtonCaption
 * also applies the i style of the r4_2 from p1.I(s4_2.b) and passes 2 and 1 where the others pass
 * 0. DismissLabel, which ActionButtonBar uses, and ActionLabel pass no style and no modifier.
 * AlertDialogWithPadding derives a modifier from its l0.u0_2 argument.
 */
package app.settings.compose

import B0.i4_2
import B0.r4_2
import B0.s4_2

object SheetComposables {

    val buttonCaption: O0.a_2 = O0.a_2(1662339365, false, ButtonCaption)
    val dismissLabel: O0.a_2 = O0.a_2(-1331380296, false, DismissLabel)
    val actionLabel: O0.a_2 = O0.a_2(-1794728898, false, ActionLabel)
    val alertDialogWithPadding: O0.a_2 = O0.a_2(-2049791118, false, AlertDialogWithPadding)

    object ButtonCaption : Function2<G0.k_2, Int, Unit> {
        override fun invoke(p1: G0.k_2, p2: Int) {
            if ((p2 and 3) == 2 && p1.r()) {
                p1.w()
            } else {
                // This passes the same 2, 1, 3120 and 55294 as StyledText's call, so the two calls
                // differ only in where the text comes from and in StyledText's adjusted style.
                i4_2.b(
                    w1.g_2.a(2131953197, p1),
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
                    (p1.I(s4_2.b) as r4_2).i,
                    p1,
                    0,
                    3120,
                    55294
                )
            }
        }
    }

    /**
     * DismissLabel and ActionLabel have the same body but different parameters: DismissLabel takes
     * an l0.D0_2 and masks its flags with 0x11, while ActionLabel takes only the composer and
     * flags and masks with 3.
     */
    object DismissLabel : Function3<l0.D0_2, G0.k_2, Int, Unit> {
        override fun invoke(p1: l0.D0_2, p2: G0.k_2, p3: Int) {
            if ((p3 and 0x11) == 16 && p2.r()) {
                p2.w()
            } else {
                i4_2.b(
                    w1.g_2.a(2131952690, p2),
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
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    p2,
                    0,
                    0,
                    131070
                )
            }
        }
    }

    object ActionLabel : Function2<G0.k_2, Int, Unit> {
        override fun invoke(p1: G0.k_2, p2: Int) {
            if ((p2 and 3) == 2 && p1.r()) {
                p1.w()
            } else {
                i4_2.b(
                    w1.g_2.a(2131952643, p1),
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
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    p1,
                    0,
                    0,
                    131070
                )
            }
        }
    }

    object AlertDialogWithPadding : Function4<l0.u_2, l0.u0_2, G0.k_2, Int, Unit> {
        override fun invoke(p1: l0.u_2, p2: l0.u0_2, p3: G0.k_2, p4: Int) {
            // This uses the same dirty computation as AlertDialogContent. For example, p4 = 48
            // already has bits 0x30 set, so dirty stays 48; 48 and 0x91 gives 16, not 144, so the
            // text is drawn.
            val dirty = if ((p4 and 0x30) == 0) p4 or (if (p3.J(p2)) 32 else 16) else p4
            if ((dirty and 0x91) == 144 && p3.r()) {
                p3.w()
            } else {
                i4_2.b(
                    w1.g_2.a(2131952642, p3),
                    androidx.compose.foundation.layout.g_2.e(androidx.compose.ui.d_2.a_2.a, p2),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    p3,
                    0,
                    0,
                    131068
                )
            }
        }
    }
}
