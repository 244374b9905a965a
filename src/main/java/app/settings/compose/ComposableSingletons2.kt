/*
 * Defines four text-drawing composable lambdas, each held in an O0.a_2 val that the object creates
 * once, so every caller gets the same wrapper. Each one hands i4_2.b the value w1.g_2.a returns
 * for its own fixed number. TitleText, SubtitleText and HintText also read a style field from the
 * r4_2 that p1.I(s4_2.b) yields. After its own text, HintText passes the shared subtitleText field
 * to G0.B_2.a.
 */
package app.settings.compose

import B0.i4_2
import B0.r4_2
import B0.s4_2

object ComposableSingletons2 {

    val titleText: O0.a_2 = O0.a_2(725000096, false, TitleText)
    val bodyText: O0.a_2 = O0.a_2(1498995565, false, BodyText)
    val subtitleText: O0.a_2 = O0.a_2(-1717372862, false, SubtitleText)
    val hintText: O0.a_2 = O0.a_2(-605604606, false, HintText)

    object TitleText : Function2<G0.k_2, Int, Unit> {
        override fun invoke(p1: G0.k_2, p2: Int) {
            // Any p2 whose low two bits are 2, such as 2 or 6, calls only p1.w() when p1.r() is
            // true; a p2 of 0 or 1 always draws.
            if ((p2 and 3) == 2 && p1.r()) {
                p1.w()
            } else {
                val text = w1.g_2.a(2131952067, p1)
                // The cast assumes p1.I(s4_2.b) yields an r4_2, and throws ClassCastException
                // otherwise; TitleText takes its l field, SubtitleText j, HintText i.
                val style = (p1.I(s4_2.b) as r4_2).l
                // In the i4_2.b calls in this package, the last integer matches which optional
                // arguments are set: 131070 with neither a modifier nor a style, 131068 with only
                // a modifier, 65534 with only a style, and 65532 with both.
                i4_2.b(
                    text,
                    androidx.compose.foundation.layout.g_2.j(androidx.compose.ui.d_2.a_2.a, 16f, 8f, 16f, 0f, 8),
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
                    style,
                    p1,
                    0,
                    0,
                    65532
                )
            }
        }
    }

    /**
     * BodyText is the only one of these four that passes neither a modifier nor a style.
     */
    object BodyText : Function2<G0.k_2, Int, Unit> {
        override fun invoke(p1: G0.k_2, p2: Int) {
            if ((p2 and 3) == 2 && p1.r()) {
                p1.w()
            } else {
                i4_2.b(
                    w1.g_2.a(2131952062, p1),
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

    object SubtitleText : Function2<G0.k_2, Int, Unit> {
        override fun invoke(p1: G0.k_2, p2: Int) {
            if ((p2 and 3) == 2 && p1.r()) {
                p1.w()
            } else {
                val text = w1.g_2.a(2131952063, p1)
                val style = (p1.I(s4_2.b) as r4_2).j
                // SubtitleText passes 48 in the third-from-last slot, where the other calls here
                // pass 0.
                i4_2.b(
                    text,
                    androidx.compose.foundation.layout.g_2.j(androidx.compose.ui.d_2.a_2.a, 0f, 2f, 0f, 0f, 13),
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
                    style,
                    p1,
                    48,
                    0,
                    65532
                )
            }
        }
    }

    object HintText : Function2<G0.k_2, Int, Unit> {
        override fun invoke(p1: G0.k_2, p2: Int) {
            if ((p2 and 3) == 2 && p1.r()) {
                p1.w()
            } else {
                i4_2.b(
                    w1.g_2.a(2131952064, p1),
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
                    (p1.I(s4_2.b) as r4_2).i,
                    p1,
                    0,
                    0,
                    65534
                )
                // This passes the shared subtitleText field rather than a new SubtitleText
                // wrapper, along with B0.s0_2.a_5.b(0.54f) and 56.
                G0.B_2.a(B0.s0_2.a_5.b(0.54f), subtitleText, p1, 56)
            }
        }
    }
}
