/*
 * Runs an EffectSubscriber inside repeatOnLifecycle, so Effect handling happens only while the
 * activity's lifecycle is at least lifecycleState.
 */
package app.itemdetail.action

import Zg.J_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ch.e_2
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailViewModel.Effect

class ItemDetailEffectCollector2(
    private val activity: ItemDetailActivity,
    private val lifecycleState: Lifecycle.State,
    private val flow: e_2<Effect>,
    private val hostActivity: ItemDetailActivity
) {

    suspend fun collect(scope: J_2) {
        val subscriber = EffectSubscriber(flow, hostActivity = hostActivity)
        // The block is cancelled when the lifecycle drops below lifecycleState and restarted with
        // the same subscriber when it returns; collect suspends until the lifecycle is destroyed.
        activity.lifecycle.repeatOnLifecycle(lifecycleState) {
            subscriber.subscribe()
        }
    }
}
