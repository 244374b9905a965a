/*
 * Holds two composable lambdas, each built once as an O0.a_2 from a fixed integer key, false and
 * one of the nested objects. ConfirmLabel and AlertDialogContent both pass i4_2.b the value that
 * w1.g_2.a returns for their own fixed number. AlertDialogContent also builds a modifier from the
 * l0.u0_2 argument it receives.
 */
package app.settings.compose

import B0.i4_2

object AlertComposables {

    val confirmLabel: O0.a_2 = O0.a_2(554516143, false, ConfirmLabel)
    val alertDialogContent: O0.a_2 = O0.a_2(1294201269, false, AlertDialogContent)

    object ConfirmLabel : Function3<l0.D0_2, G0.k_2, Int, Unit> {
        override fun invoke(p1: l0.D0_2, p2: G0.k_2, p3: Int) {
            if ((p3 and 0x11) == 16 && p2.r()) {
                p2.w()
            } else {
                i4_2.b(
                    w1.g_2.a(2131952109, p2),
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

    object AlertDialogContent : Function4<l0.u_2, l0.u0_2, G0.k_2, Int, Unit> {
        override fun invoke(p1: l0.u_2, p2: l0.u0_2, p3: G0.k_2, p4: Int) {
            // If bits 0x30 of p4 are clear, this adds 32 when p3.J(p2) is true and 16 otherwise;
            // for example, p4 = 0 with J false gives dirty = 16.
            val dirty = if ((p4 and 0x30) == 0) p4 or (if (p3.J(p2)) 32 else 16) else p4
            // The 0x91 mask needs bits 128 and 16 set and bit 1 clear, so only dirty = 144 or a
            // similar value reaches the p3.r() test; dirty = 16 or 32 gives 16 or 0 and always
            // draws.
            if ((dirty and 0x91) == 144 && p3.r()) {
                p3.w()
            } else {
                i4_2.b(
                    w1.g_2.a(2131952108, p3),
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
