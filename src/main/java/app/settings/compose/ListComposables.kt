/*
 * Provides three composable lambdas, each stored once in an O0.a_2 with a fixed integer key. The
 * first passes the text from w1.g_2.a to ComponentsKt.SectionHeader, the second draws
 * TagOutlineIcon.tagOutlineIcon() through B0.A1_2.b, and the third passes text from w1.g_2.a to
 * i4_2.b. Each one calls w() instead of drawing when its flag test matches and r() is true.
 */
package app.settings.compose

import B0.i4_2
import app.icons.TagOutlineIcon
import app.ui.ComponentsKt

object ListComposables {

    val listHeader: O0.a_2 = O0.a_2(676522127, false, ListHeaderText)
    val listIcon: O0.a_2 = O0.a_2(22445466, false, ListIcon)
    val filledButtonLabel: O0.a_2 = O0.a_2(346606963, false, FilledButtonLabel)

    object ListHeaderText : Function3<m0.c_2, G0.k_2, Int, Unit> {
        override fun invoke(p1: m0.c_2, p2: G0.k_2, p3: Int) {
            // The three-parameter forms mask with 0x11: p3 = 16 with r() true calls only w(),
            // while p3 = 0 or 17 always draws.
            if ((p3 and 0x11) == 16 && p2.r()) {
                p2.w()
            } else {
                val header = w1.g_2.a(2131952110, p2)
                ComponentsKt.SectionHeader(
                    header, null, 0L, 0L, null, null, p2, 0, 62
                )
            }
        }
    }

    object ListIcon : Function2<G0.k_2, Int, Unit> {
        override fun invoke(p1: G0.k_2, p2: Int) {
            if ((p2 and 3) == 2 && p1.r()) {
                p1.w()
            } else {
                // The icon's modifier comes from i_2.m with 20f and is passed third, after the
                // icon and a null argument.
                val iconModifier = androidx.compose.foundation.layout.i_2.m(androidx.compose.ui.d_2.a_2.a, 20f)
                B0.A1_2.b(
                    TagOutlineIcon.tagOutlineIcon(), null, iconModifier, 0L, p1, 432, 8
                )
            }
        }
    }

    object FilledButtonLabel : Function3<l0.D0_2, G0.k_2, Int, Unit> {
        override fun invoke(p1: l0.D0_2, p2: G0.k_2, p3: Int) {
            if ((p3 and 0x11) == 16 && p2.r()) {
                p2.w()
            } else {
                // FilledButtonLabel has the same body as AlertComposables.ConfirmLabel apart from
                // the number passed to w1.g_2.a.
                i4_2.b(
                    w1.g_2.a(2131951647, p2),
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
}
