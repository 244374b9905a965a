package jp.co.ixralia.fril.ui.itemlist

import B0.D3_2
import B0.l0_2
import B0.m0_2
import kotlin.jvm.functions.Function2

/**
 * Wraps SellItemListScreen in a scaffold coloured from the composition local, with the content
 * lambda kept under a fixed key.
 */
class SellItemListScaffold(
    private val activity: SellItemListActivity,
) : Function2<G0.k_2, Int, Unit> {

    override fun invoke(composer: G0.k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            D3_2.a(
                null, null, (composer.I(m0_2.a_5) as l0_2).a(), 0L, null, 0.0f,
                O0.b_2.b(1673107632, SellItemListScreen(activity), composer), composer,
                1572864, 59,
            )
        }
    }
}
