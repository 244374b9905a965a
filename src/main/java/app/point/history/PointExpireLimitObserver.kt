/*
 * Collects expiry-point results into a fragment's UI while its lifecycle is at least the given
 * state. A successful fetch installs a new adapter built from the returned points, and a failure
 * shows a short toast with its message.
 */
package app.point.history

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import jp.co.ixralia.fril.ui.point.PointExpireLimitFragment
import jp.co.ixralia.fril.ui.point.PointExpireLimitViewModel
import kotlinx.coroutines.flow.Flow

class PointExpireLimitObserver constructor(private val lifecycleOwner: LifecycleOwner, private val lifecycleState: Lifecycle.State, private val flow: Flow<PointExpireLimitViewModel.ExpirePointsResult>, private val fragment: PointExpireLimitFragment) {
    suspend fun observe() {
        // repeatOnLifecycle cancels collection below the state, restarts it on return and suspends
        // until destruction, so observe must run inside a coroutine.
        lifecycleOwner.lifecycle.repeatOnLifecycle(lifecycleState) {
            flow.collect {
                when (it) {
                    is PointExpireLimitViewModel.ExpirePointsResult.FetchSuccess -> { fragment.setAdapter(PointExpireLimitFragment.PointExpireAdapter(fragment.requireContext(), it.expirePoints.points)) }
                    is PointExpireLimitViewModel.ExpirePointsResult.FetchFailure -> { Toast.makeText(fragment.context, it.message, Toast.LENGTH_SHORT).show() }
                }
            }
        }
    }
}
