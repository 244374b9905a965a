/*
 * Shows the empty_search_history string through ComposeWidgets.showLabel. It calls w() instead
 * when changed masked with 0x11 is 16 and r() holds.
 */
package app.ui.compose2

import jp.co.ixralia.fril.R

object SearchEmptyItemLambda : (m0.c_2, G0.k_2, Int) -> Unit {
    override fun invoke(
        it: m0.c_2,
        composer: G0.k_2,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.w()
        } else {
            ComposeWidgets.showLabel(w1.g_2.a(R.string.empty_search_history, composer), null, composer, 0)
        }
    }
}
