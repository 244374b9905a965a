/*
 * Draws the ic_baseline_history_24 drawable through A1_2.a, described by the menu_history_search
 * string. It calls w() instead when the low two bits of changed equal 2 and r() is true.
 */
package app.ui.compose2

import jp.co.ixralia.fril.R

import B0.A1_2

object SearchIconLambda : (G0.k_2, Int) -> Unit {
    override fun invoke(composer: G0.k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            A1_2.a(
                w1.d_2.a(R.drawable.ic_baseline_history_24, composer),
                w1.g_2.a(R.string.menu_history_search, composer),
                null,
                0L,
                composer,
                0,
                12,
            )
        }
    }
}
