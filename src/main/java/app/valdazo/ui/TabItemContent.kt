package app.valdazo.ui

import android.content.Context

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

/**
 * Draws one message as a fixed-width title followed by its formatted text.
 */
class TabItemContent(val item: UiMessage) : Function2<G0.k_2, Int, Unit> {
    override operator fun invoke(composer: G0.k_2, changed: Int) {
        // Skips the whole body when the composer reports that nothing has changed.
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            val title = w1.g_2.a(item.messageResId, composer)
            val typography = B0.s4_2.b
            val titleStyle = (composer.I(typography) as B0.r4_2).j
            val modifier = Modifier
            // The title gets a fixed width of 90, so titles line up from row to row.
            val titleModifier = androidx.compose.foundation.layout.i_2.q(modifier, 90f)
            val padding = 8f
            B0.i4_2.b(
                title, androidx.compose.foundation.layout.g_2.f(titleModifier, padding), 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532,
            )
            // Formatting needs the current Android Context, so the text is built during
            // composition.
            val text = item.format(composer.I(AndroidCompositionLocals_androidKt.b_4) as Context)
            val textStyle = (composer.I(typography) as B0.r4_2).j
            B0.i4_2.b(
                text, androidx.compose.foundation.layout.g_2.f(modifier, padding), 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65532,
            )
        }
    }
}
