/*
 * Shows the search_tags string through i4_2.b, with null or zero elsewhere. It calls w() instead
 * when the low two bits of changed equal 2 and r() holds.
 */
package app.ui.compose2

import jp.co.ixralia.fril.R

import B0.i4_2

object SearchTextLambda : (G0.k_2, Int) -> Unit {
    override fun invoke(composer: G0.k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            i4_2.b(
                w1.g_2.a(R.string.search_tags, composer), null, 0L, 0L,
                null, null, null, 0L, null,
                null, 0L, 0, false, 0,
                0, null, null, composer,
                0, 0, 131070,
            )
        }
    }
}
