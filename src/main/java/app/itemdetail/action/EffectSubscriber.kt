/*
 * Each subscribe call builds a new EffectActionHandler for the host activity, passes it to flow.a
 * and suspends until that call returns.
 */
package app.itemdetail.action

import ch.e_2
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailViewModel.Effect

class EffectSubscriber(
    private val flow: e_2<Effect>,
    private val hostActivity: ItemDetailActivity
) {

    suspend fun subscribe() {
        flow.a(EffectActionHandler(hostActivity))
    }
}
