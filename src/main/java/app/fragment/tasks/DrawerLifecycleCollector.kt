/*
 * Turns navigation events from the home view model into screens launched by the drawer fragment.
 * collect() gathers the event flow only while the owner's lifecycle is at least minState.
 * repeatOnLifecycle cancels the gathering when the state falls below minState, restarts it when
 * the state rises again, and keeps collect() suspended until the lifecycle is destroyed. Each
 * event goes to a nested dispatcher, whose when maps it to one intent started through the
 * fragment, or, for one event, to a custom tab. The dispatcher calls requireContext, which throws
 * when the fragment is detached, so events must only be handled while the fragment is attached.
 */
package app.fragment.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import android.net.Uri
import app.itemdetail.ScreenPath
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import jp.co.ixralia.fril.fragment.DrawerFragment
import jp.co.ixralia.fril.fragment.HomeViewModel
import jp.co.ixralia.fril.ui.additem.AddItemActivity
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity
import jp.co.ixralia.fril.ui.balance.BalanceActivity
import jp.co.ixralia.fril.ui.debug.DebugActivity
import jp.co.ixralia.fril.ui.help.HelpMenuActivity
import jp.co.ixralia.fril.ui.itemlist.CommentedItemListActivity
import jp.co.ixralia.fril.ui.itemlist.DraftItemActivity
import jp.co.ixralia.fril.ui.itemlist.SellItemListActivity
import jp.co.ixralia.fril.ui.likeitemlist.LikedItemListActivity
import jp.co.ixralia.fril.ui.mylist.RecentlyViewedItemListActivity
import jp.co.ixralia.fril.ui.profile.ProfileActivity
import jp.co.ixralia.fril.ui.purchaseitemlist.PurchaseItemListActivity
import jp.co.ixralia.fril.ui.settings.SettingsActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import jp.co.ixralia.fril.ui.webview.WebViewIntentFactory
import androidx.browser.customtabs.CustomTabsIntent

/**
 * The owner's lifecycle gates the collection, while fragment supplies the context, string
 * resources and startActivity; the two need not be the same object.
 */
class DrawerLifecycleCollector(
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: Flow<HomeViewModel.NavigationEvent>,
    private val fragment: DrawerFragment,
) {
    /**
     * Each call runs its own independent collection of the flow, so calling it more than once
     * collects the same flow more than once.
     */
    suspend fun collect() {
        owner.lifecycle.repeatOnLifecycle(minState) {
            // A new dispatcher is made on each restart; it keeps no state, so nothing carries over
            // between active periods.
            flow.collect(DrawerEventDispatcher(fragment))
        }
    }

    /**
     * Holds only the fragment, so it is cheap to recreate and does all its work inside emit.
     */
    private class DrawerEventDispatcher(
        private val fragment: DrawerFragment,
    ) : FlowCollector<HomeViewModel.NavigationEvent> {
        /**
         * Runs on the collecting coroutine one event at a time, so the next event is not delivered
         * until the current branch returns. A new NavigationEvent type needs its own branch below
         * to open anything.
         */
        override suspend fun emit(value: HomeViewModel.NavigationEvent) {
            val event = value
            // Branches using is match event classes whose fields are read, such as route, userId
            // or url; bare names match single objects by equality and carry no data.
            when (event) {
                is HomeViewModel.NavigationEvent.OpenStartRegistration -> {
                    // The event's route is handed to the registration screen unchanged.
                    fragment.startActivity(
                        StartRegistrationActivity.IntentFactory.createIntent(fragment.requireContext(), event.route),
                    )
                }

                is HomeViewModel.NavigationEvent.OpenProfile -> {
                    // Both userId and tabId are passed from the event unchanged.
                    fragment.startActivity(
                        ProfileActivity.IntentFactory.createIntent(fragment.requireContext(), event.userId, event.tabId),
                    )
                }

                is HomeViewModel.NavigationEvent.OpenExhibit -> {
                    // OpenExhibit is matched as a class, but none of its fields are used; only
                    // ScreenPath.Drawer is passed.
                    fragment.startActivity(
                        AddItemActivity.IntentBuilder.createIntentForScreen(fragment.requireContext(), ScreenPath.Drawer),
                    )
                }

                HomeViewModel.NavigationEvent.OpenSellItems -> {
                    fragment.startActivity(SellItemListActivity.Navigator.createIntent(fragment.requireContext()))
                }

                HomeViewModel.NavigationEvent.OpenDrafts -> {
                    fragment.startActivity(DraftItemActivity.Navigator.createIntent(fragment.requireContext()))
                }

                is HomeViewModel.NavigationEvent.OpenBelongingList -> {
                    // titleId is resolved with getString at launch time, so it must be a valid
                    // string resource ID or getString throws.
                    fragment.startActivity(
                        WebViewActivity.IntentFactory.createIntent(
                            context = fragment.requireContext(),
                            initialUrl = event.url,
                            title = fragment.getString(event.titleId),
                        ),
                    )
                }

                HomeViewModel.NavigationEvent.OpenLikedItems -> {
                    fragment.startActivity(LikedItemListActivity.IntentBuilder.createIntent(fragment.requireContext(), 2))
                }

                HomeViewModel.NavigationEvent.OpenCommentedItems -> {
                    fragment.startActivity(CommentedItemListActivity.Navigator.createIntent(fragment.requireContext(), 2))
                }

                HomeViewModel.NavigationEvent.OpenBrowsingHistory -> {
                    fragment.startActivity(RecentlyViewedItemListActivity.IntentFactory.createIntent(fragment.requireContext()))
                }

                HomeViewModel.NavigationEvent.OpenPurchaseItems -> {
                    fragment.startActivity(PurchaseItemListActivity.Navigator.createIntent(fragment.requireContext()))
                }

                HomeViewModel.NavigationEvent.OpenBalance -> {
                    fragment.startActivity(BalanceActivity.IntentBuilder.createIntent(fragment.requireContext()))
                }

                HomeViewModel.NavigationEvent.OpenCoupons -> {
                    // A WebViewIntentFactory is created for each event from the current context
                    // and the fragment's serverEnvHeaderProvider; none is kept between events.
                    fragment.startActivity(
                        WebViewIntentFactory(fragment.requireContext(), fragment.serverEnvHeaderProvider).createCouponsIntent(),
                    )
                }

                HomeViewModel.NavigationEvent.OpenSettings -> {
                    fragment.startActivity(SettingsActivity.IntentFactory.createIntentDefault(fragment.requireContext()))
                }

                HomeViewModel.NavigationEvent.OpenHelp -> {
                    fragment.startActivity(HelpMenuActivity.IntentFactory.createIntent(fragment.requireContext()))
                }

                HomeViewModel.NavigationEvent.OpenInvite -> {
                    // Follows the same factory path as coupons; the true argument is passed as it
                    // stands.
                    fragment.startActivity(
                        WebViewIntentFactory(fragment.requireContext(), fragment.serverEnvHeaderProvider).createTomodachiIntent(true),
                    )
                }

                HomeViewModel.NavigationEvent.OpenRakumarutto -> {
                    // The base URL is read from the current server environment each time this
                    // event arrives, not stored.
                    val host = fragment.serverEnvHeaderProvider.getServerEnv().hostEnv.webBaseUrl
                    // path replaces any path already in the base URL while keeping the scheme and
                    // host, so a base ending in /app gives /rakumarutto, not /app/rakumarutto.
                    val uri = Uri.parse(host).buildUpon().path("/rakumarutto").build()
                    // Opened in a custom tab instead of the in-app web view
                    CustomTabsIntent.Builder().build().launchUrl(fragment.requireContext(), uri)
                }

                HomeViewModel.NavigationEvent.OpenSiteList -> {
                    // Despite the event name, this opens DebugActivity with no arguments.
                    fragment.startActivity(DebugActivity.IntentFactory.createIntent(fragment.requireContext()))
                }

                is HomeViewModel.NavigationEvent.OpenSuperKangen -> {
                    // Unlike OpenBelongingList, this passes a sub URL (the web view's second page),
                    // which here is the event's faqUrl.
                    fragment.startActivity(
                        WebViewActivity.IntentFactory.createIntent(
                            context = fragment.requireContext(),
                            initialUrl = event.url,
                            title = fragment.getString(event.titleId),
                            subUrl = event.faqUrl,
                        ),
                    )
                }

                is HomeViewModel.NavigationEvent.OpenSalesCommission -> {
                    // Same call shape as the OpenSuperKangen branch, with historyUrl filling the
                    // sub URL.
                    fragment.startActivity(
                        WebViewActivity.IntentFactory.createIntent(
                            context = fragment.requireContext(),
                            initialUrl = event.url,
                            title = fragment.getString(event.titleId),
                            subUrl = event.historyUrl,
                        ),
                    )
                }

                is HomeViewModel.NavigationEvent.OpenIdentityVerification -> {
                    // Only initialUrl is given; title and sub URL are left to createIntent.
                    fragment.startActivity(
                        WebViewActivity.IntentFactory.createIntent(
                            context = fragment.requireContext(),
                            initialUrl = event.url,
                        ),
                    )
                }
            }
        }
    }
}
