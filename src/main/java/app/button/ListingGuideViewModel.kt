/*
 * Backs the listing guide screen. It holds a stream of navigation events and sends a GA4 screen
 * view each time the screen resumes. The onResume that takes an owner hands the call to
 * LifecycleDispatcher.dispatchOnResume, while the parameterless onResume builds the screen and
 * sends it.
 */
package app.button

import analytics.GA4Screen
import analytics.Analytics
import androidx.lifecycle.ViewModel
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.host.config.ServerEnvHeaderProvider
import user.UserRegistry
import kotlin.LazyThreadSafetyMode
import androidx.lifecycle.LifecycleOwner

class ListingGuideViewModel(
    @JvmField val serverEnvRepository: ServerEnvHeaderProvider,
    private val gA4Tracker: Analytics,
    private val userRegistry: UserRegistry
) : ViewModel(), LifecycleAwareObserver {

    internal val events = createDropOldestFlow<NavEvent>()
    private val typeLazy by lazy(LazyThreadSafetyMode.NONE) { FavoriteBrandsSource(this) }

    private val itemLazy by lazy(LazyThreadSafetyMode.NONE) { FavoriteBrandsSourceAlt(this) }

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)
    override fun onResume() {
        // These three strings identify the screen in analytics, so editing them changes how GA4
        // reports the view.
        val screen = GA4Screen.CartScreen(
            "preexhibit",
            "出品プレページ",
            "出品"
        )
        gA4Tracker.showScreen(screen)
    }
}
