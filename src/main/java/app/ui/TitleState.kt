package app.ui

import jp.co.ixralia.fril.R

import A1.K_2
import A1.P_2
import B0.s0_2
import B0.s4_2
import B0.t0_2
import Z0.n0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.theme.ColorPalette
import jp.co.ixralia.fril.ui.components.rememberShimmerState
import w1.g_2

@Composable
fun buildTitleState(): IconLabelPair {
    val shimmer = rememberShimmerState()

    // Style is built first and may be rebuilt below, so the painter's remember keys see the final
    // style.
    val text = g_2.a(R.string.t_ic_add)
    var style = P_2.a(
        s4_2.b.current.l, ColorPalette.gray, 0L, null, null, 0L, 0L, null, 3, 0L, null, null,
        16744446
    )
    // 16L is the unspecified color: fall back to the current content color and alpha
    if (style.c() == 16L) {
        val contentColor = t0_2.a_5.current.a
        style = P_2.a(
            style, n0_2.b(s0_2.a_5.current, contentColor), 0L, null, null, 0L, 0L, null, 0, 0L, null, null,
            16777214
        )
    }

    // Changing config, text or style rebuilds the painter; the pair is rebuilt only when the
    // shimmer state or painter instance changes.
    val config = K_2.a(2, 6, 0)

    val painter = remember(text, style, config) {
        TextPainter(config, text, style)
    }

    return remember(shimmer, painter) {
        IconLabelPair(shimmer, painter)
    }
}
