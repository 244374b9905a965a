/*
 * Shows the move_to_root string through i4_2.b, with null or zero for the other arguments. When
 * changed masked with 0x11 equals 16 and r() is true, it calls w() instead.
 */
package app.ui.compose2

import jp.co.ixralia.fril.R

import B0.i4_2
import l0.D0_2

object SearchTextButtonLambda : (D0_2, G0.k_2, Int) -> Unit {
    override fun invoke(
        it: D0_2,
        composer: G0.k_2,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.w()
        } else {
            i4_2.b(
                w1.g_2.a(R.string.move_to_root, composer), null, 0L, 0L,
                null, null, null, 0L, null,
                null, 0L, 0, false, 0,
                0, null, null, composer,
                0, 0, 131070,
            )
        }
    }
}
