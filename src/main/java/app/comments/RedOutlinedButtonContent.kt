/*
 * Implements a three-argument content function that takes a scope, the composer and a change mask.
 * Unless it skips, it passes CommentIcon's icon with a Modifier, then a label string chosen from
 * two resources by state.usesFirstLabel().
 */
package app.comments

import B0.A1_2
import B0.i4_2
import F1.F_2
import G0.k_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.ui.Modifier
import app.icons.CommentIcon
import l0.D0_2
import w1.g_2 as StringResourceKt

class RedOutlinedButtonContent(private val state: CommentsUiState) : Function3<D0_2, k_2, Int, Unit> {
    override fun invoke(buttonScope: D0_2, composer: k_2, changed: Int) {
        // Skip recomposition when the inputs are unchanged
        if (changed and 0x11 == 16 && composer.r()) {
            composer.w()
        } else {
            A1_2.b(
                CommentIcon.getIcon(),
                null,
                i_2.m(g_2.j(Modifier, 8f, 0f, 0f, 0f, 14), 24f),
                0L,
                composer,
                432,
                8,
            )
            // The label depends only on usesFirstLabel(): true picks the first resource id and
            // false the second. The string is resolved through the composer each time this branch
            // runs.
            i4_2.b(
                StringResourceKt.a(if (state.usesFirstLabel()) 2131951853 else 2131951867, composer),
                null, 0L, 0L, null, F_2.i, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 196608, 0, 131038,
            )
        }
    }
}
