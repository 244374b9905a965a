/*
 * Hosts the home timeline as a Compose screen inside a fragment and turns that screen's events
 * into Activity starts, toasts and dialogs. onCreateView builds a ComposeView that renders
 * TimelineScreenContent, which passes this fragment's four onEvent overloads, jsBridge,
 * openInAppWebView and viewModel down to HomeScreen. Each overload maps one event type onto shared
 * private helpers for the external browser, the in-app web view, the alert dialog and
 * registration. JavascriptBridge exposes methods that page script can call to reach the same
 * helpers and to forward tracking JSON to the injected AlertListener. Most handlers call
 * requireContext, so events must arrive while the fragment is attached.
 */
package app.hilt

import jp.co.ixralia.fril.ui.search.SearchResultActivity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import app.res.R
import app.deeplink.UriRouter
import app.theme.AppTheme
import app.home.tabs.HomeTabsViewModel
import jp.co.ixralia.fril.ui.timeline.itemgrid.TimelineItemGridScreenEvent
import javax.inject.Inject
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.itemlist.CommentedItemListActivity
import jp.co.ixralia.fril.ui.likeitemlist.LikedItemListActivity
import jp.co.ixralia.fril.ui.mylist.FollowingUserListActivity
import jp.co.ixralia.fril.ui.mylist.RecentlyViewedItemListActivity
import jp.co.ixralia.fril.ui.mylist.SavedSearchConditionListActivity
import jp.co.ixralia.fril.ui.profile.ProfileActivity
import jp.co.ixralia.fril.ui.webview.RCashWebViewActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import logging.Logger
import app.messaging.UiString
import app.messaging.resolve
import app.feed4.MyListScreenEvent
import app.outlet.OutletScreenEvent
import jp.co.ixralia.fril.ui.timeline.recommendation.TimelineRecommendationScreenEvent
import app.auth2.ScreenType
import app.search.SearchType2
import mylist.model.SectionType
import toast.ToastUtils
import app.webview.model.AlertListener
import app.util.UriUtils
import app.webview.di.WebViewJavascriptInterface

class TimelineFragment : HiltFragment() {
    /**
     * Evaluates to the fully qualified class name, "app.hilt.TimelineFragment".
     */
    companion object { val TAG: String = TimelineFragment::class.java.name }

    /**
     * Set by injection before first use; reading it earlier throws
     * UninitializedPropertyAccessException. Only the outlet OpenUrl branch consults it, giving the
     * router first claim on a URI before any web-view fallback.
     */
    @Inject
    internal lateinit var frilSchemeUriRouterRepository: UriRouter

    /**
     * Receives the raw JSON string from JavascriptBridge.sendGa4Tracking; no other code in the
     * fragment calls it.
     */
    @Inject
    internal lateinit var webViewGA4EventRepository: AlertListener

    /**
     * Created once per fragment instance and handed to HomeScreen as its javascriptInterface. As
     * an inner class, it holds a reference to this fragment so it can reach startActivity and the
     * injected fields.
     */
    internal val jsBridge = JavascriptBridge()

    inner class JavascriptBridge : WebViewJavascriptInterface {

        // Only methods annotated with @JavascriptInterface are visible to page script. A null url
        // is ignored; otherwise the string is parsed and passed to openExternalBrowser, whose
        // runCatching covers a URI that no app can open.
        @JavascriptInterface
        fun openUrlWithExternalBrowser(url: String?) {
            url?.toUri()?.let { openExternalBrowser(it) }
        }

        // Takes no arguments from script and always opens RCashWebViewActivity with only the
        // context.
        @JavascriptInterface
        fun openRCashIdentification() {
            startActivity(RCashWebViewActivity.createIntent(requireContext()))
        }

        // Forwards the JSON unchanged; nothing here parses or checks it.
        @JavascriptInterface
        fun sendGa4Tracking(json: String) {
            webViewGA4EventRepository.onAlert(json)
        }
    }

    /**
     * Internal property accessors get a module-mangled JVM name, and JvmName pins the getter to
     * plain getViewModel for Java callers. viewModels() creates the instance lazily on first
     * access, scoped to this fragment so it survives configuration changes.
     */
    @get:JvmName("getViewModel")
    internal val viewModel: HomeTabsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The UI is built as a ComposeView instead of an inflated layout, so inflater and
        // container go unused.
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detach, so it is released when the fragment's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme.ThemedContent {
                    // The qualified this makes the fragment the receiver of the extension, which
                    // is how the Compose tree reaches onEvent, jsBridge and viewModel.
                    this@TimelineFragment.TimelineScreenContent()
                }
            }
        }
    }

    /**
     * Kotlin picks this overload in TimelineContent from the lambda parameter's type. It is the
     * only item-detail route that forwards a referrer: the item grid passes imageUrl with a null
     * referrer, and the outlet and my-list handlers pass neither.
     */
    fun onEvent(event: TimelineRecommendationScreenEvent) {
        when (event) {
            is TimelineRecommendationScreenEvent.OpenItemDetail -> {
                startActivity(
                    ItemDetailActivity.createIntent(
                        requireContext(),
                        event.itemId,
                        event.imageUrl,
                        event.referrer,
                    ),
                )
            }
            // An object event, matched by equality rather than is. It opens the liked list with
            // the builder's default intent, while the my-list section calls createIntent with an
            // explicit argument.
            TimelineRecommendationScreenEvent.OpenLikedItemList -> {
                startActivity(LikedItemListActivity.IntentBuilder.createDefaultIntent(requireContext()))
            }
            TimelineRecommendationScreenEvent.OpenRegistration -> {
                openRegistration()
            }
            is TimelineRecommendationScreenEvent.ShowToast -> {
                val context = requireContext()
                // The UiString is resolved with the context here, at display time, not when the
                // event was created.
                ToastUtils.show(context, event.message.resolve(context))
            }
            is TimelineRecommendationScreenEvent.ShowAlertDialog -> {
                showAlertDialog(event.message)
            }
            is TimelineRecommendationScreenEvent.OpenExternalBrowser -> {
                openExternalBrowser(event.uri)
            }
            is TimelineRecommendationScreenEvent.OpenInAppWebView -> {
                openInAppWebView(event.url)
            }
        }
    }

    /**
     * runCatching catches any Throwable from startActivity, for example ActivityNotFoundException
     * when no installed app handles ACTION_VIEW for the URI. The failure is wrapped with the URI
     * in its message, recorded and then swallowed, so the user gets no feedback and the caller
     * carries on.
     */
    private fun openExternalBrowser(uri: Uri) {
        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }.onFailure { e ->
            Logger.recordException(RuntimeException("Failed to open external browser: $uri", e))
        }
    }

    /**
     * Offers the same actions as the recommendation handler except OpenLikedItemList; item detail
     * gets imageUrl but no referrer.
     */
    fun onEvent(event: TimelineItemGridScreenEvent) {
        when (event) {
            TimelineItemGridScreenEvent.OpenRegistration -> {
                openRegistration()
            }
            is TimelineItemGridScreenEvent.OpenItemDetail -> {
                startActivity(
                    ItemDetailActivity.createIntent(
                        requireContext(),
                        event.itemId,
                        event.imageUrl,
                        null,
                    ),
                )
            }
            is TimelineItemGridScreenEvent.OpenExternalBrowser -> {
                openExternalBrowser(event.uri)
            }
            is TimelineItemGridScreenEvent.OpenInAppWebView -> {
                openInAppWebView(event.url)
            }
            is TimelineItemGridScreenEvent.ShowToast -> {
                val context = requireContext()
                ToastUtils.show(context, event.message.resolve(context))
            }
            is TimelineItemGridScreenEvent.ShowAlertDialog -> {
                showAlertDialog(event.message)
            }
        }
    }

    /**
     * Outlet events never show toasts. They add URL routing and two events that produce no action.
     */
    fun onEvent(event: OutletScreenEvent) {
        when (event) {
            is OutletScreenEvent.OpenItemDetail -> {
                startActivity(
                    ItemDetailActivity.createIntent(
                        requireContext(),
                        event.itemId,
                        null,
                        null,
                    ),
                )
            }
            is OutletScreenEvent.OpenUrl -> {
                // Uri.parse does not validate its input, so a malformed string still yields a Uri
                // and the branches below decide what happens to it.
                val uri = Uri.parse(event.url)
                // Order matters here. An external-browser request skips the router entirely.
                // Otherwise the router gets first claim, and only if it declines and
                // UriUtils.isWebUri accepts the URI does the in-app web view open. A non-web URI
                // the router declines is dropped without feedback.
                if (event.opensExternalBrowser) {
                    openExternalBrowser(uri)
                } else if (!frilSchemeUriRouterRepository.handle(uri) && UriUtils.isWebUri(uri)) {
                    // Web URLs that the app's scheme router does not handle open in the in-app web view.
                    openInAppWebView(event.url)
                }
            }
            OutletScreenEvent.OpenRegistration -> {
                openRegistration()
            }
            is OutletScreenEvent.ShowAlertDialog -> {
                showAlertDialog(event.message)
            }
            // No navigation follows a timestamp or dismiss event.
            is OutletScreenEvent.TimestampEvent, OutletScreenEvent.DismissEvent -> Unit
        }
    }

    /**
     * Covers only navigation and toasts; my-list events have no registration or dialog case.
     */
    fun onEvent(event: MyListScreenEvent) {
        when (event) {
            is MyListScreenEvent.OpenSection -> {
                // As an expression, this when must cover every SectionType value, so adding a
                // value breaks compilation here until it gets a branch.
                val intent = when (event.section) {
                    SectionType.LikedItems -> {
                        LikedItemListActivity.IntentBuilder.createIntent(requireContext(), 1)
                    }
                    SectionType.CommentedItems -> {
                        CommentedItemListActivity.Navigator.createIntent(requireContext(), 1)
                    }
                    SectionType.RecentlyViewedItems -> {
                        RecentlyViewedItemListActivity.IntentFactory.createIntent(requireContext())
                    }
                    SectionType.SavedSearchConditions -> {
                        SavedSearchConditionListActivity.IntentFactory.createIntent(requireContext())
                    }
                    SectionType.FollowingUsers -> {
                        FollowingUserListActivity.IntentFactory.createIntent(requireContext())
                    }
                }
                startActivity(intent)
            }
            is MyListScreenEvent.OpenItemDetail -> {
                startActivity(
                    ItemDetailActivity.createIntent(
                        requireContext(),
                        event.itemId,
                        null,
                        null,
                    ),
                )
            }
            is MyListScreenEvent.OpenSavedSearch -> {
                // The saved condition is passed through as is, with MY_LIST_TAB as the search
                // type.
                startActivity(
                    SearchResultActivity.SearchResultIntents.createIntent(
                        requireContext(),
                        event.condition,
                        SearchType2.MY_LIST_TAB,
                    ),
                )
            }
            is MyListScreenEvent.OpenProfile -> {
                startActivity(ProfileActivity.IntentFactory.createIntent(requireContext(), event.userId))
            }
            is MyListScreenEvent.ShowToast -> {
                val context = requireContext()
                ToastUtils.show(context, event.message.resolve(context))
            }
        }
    }

    /**
     * Public because TimelineContent passes it to HomeScreen as onOpenInAppWebView. setFlags
     * replaces the whole flag set instead of adding to it, so any flags createIntent put on the
     * intent are dropped and only FLAG_ACTIVITY_NEW_TASK remains.
     */
    fun openInAppWebView(url: String) {
        startActivity(
            WebViewActivity.createIntent(
                context = requireContext(),
                initialUrl = url,
            ).apply {
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            },
        )
    }

    /**
     * The dialog is built and shown directly, not through a DialogFragment. Its positive button
     * has a null listener, so tapping it only dismisses the dialog.
     */
    private fun showAlertDialog(message: UiString) {
        AlertDialog.Builder(requireContext()).apply {
            setMessage(message.resolve(requireContext()))
            setPositiveButton(R.string.common_button_i_know, null)
        }.show()
    }

    /**
     * Recommendation, item-grid and outlet events all end here with ScreenType.Like, whichever
     * screen sent the request.
     */
    fun openRegistration() {
        startActivity(
            StartRegistrationActivity.createIntent(requireContext(), ScreenType.Like),
        )
    }

}
