package callback

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.MainScreenBinding
import kotlinx.coroutines.launch

/**
 * The balance screen's pull to refresh: reloads the summary, the coupon count and the banners
 * (fetched anew) of the screen's model; the summary load ends the refresh indicator.
 */
class RefreshCallback(private val binding: MainScreenBinding) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val model = binding.model ?: return
        model.viewModelScope.launch {
            model.loadBalanceSummary()
            model.loadCouponCount()
            model.loadBalanceBanners(true)
        }
    }
}
