/*
 * Shows the notification screen in Compose and picks its content from the login state. A logged-in
 * user gets the tabbed list driven by NotificationViewModel, and a guest gets a single list driven
 * by NotificationViewModel2. The member view sends the view model's deep-link and error LiveData
 * to UriHandler and ErrorHandler, and passes small callback objects for tab change, refresh,
 * load-more and item or banner taps. The guest view collects its view model's events while
 * started. Banner taps open web pages, built from the server environment's base URL, in
 * WebViewActivity.
 */
package app.synoria

import analytics.Tracker
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.brands.DataRepository
import app.host.config.ServerEnvHeaderProvider
import app.start.resultEventCollectJob
import editevents.EventSink
import javax.inject.Inject
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.start.MainActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import kotlinx.coroutines.launch
import user.UserRegistry
import app.notification.ui.NotificationBannerType
import app.notification.ui.NotificationEvent
import app.theme.AppTheme
import app.notification.ui.NotificationsContent
import app.notification.ui.GuestNotificationsContent

class TabsFragment : ItemListViewModel() {

    /**
     * viewModels() scopes this to the fragment, so it outlives configuration changes along with
     * the fragment.
     */
    private val viewModel: NotificationViewModel by viewModels()
    /** A guest's list, in place of the tabs while no one is logged in. */
    private val guestViewModel: NotificationViewModel2 by viewModels()

    /**
     * These lateinit fields must be injected before onCreate, which reads karteTracker and
     * userRegistry; reading one earlier throws.
     */
    @Inject
    lateinit var userRepository: DataRepository
    @Inject
    lateinit var serverEnvRepository: ServerEnvHeaderProvider
    @Inject
    lateinit var karteTracker: Tracker
    @Inject
    lateinit var analyticsTracker: EventSink
    @Inject
    lateinit var userRegistry: UserRegistry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment gets no options-menu callbacks, and onPrepareOptionsMenu would
        // never hide search.
        setHasOptionsMenu(true)
        karteTracker.trackNotificationView()
        // Only the view model that matches the login state observes the lifecycle; onCreateView
        // repeats the same check to pick the view.
        lifecycle.addObserver(if (userRegistry.isLoggedIn()) viewModel else guestViewModel)
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when this view is destroyed,
     * not when the fragment is.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = if (!userRegistry.isLoggedIn()) guestView() else ComposeView(requireContext()).apply {
        viewModel.deepLinkUris.observe(viewLifecycleOwner, UriHandler(this@TabsFragment))
        viewModel.errorEvents.observe(viewLifecycleOwner, ErrorHandler(this@TabsFragment))
        setContent {
            // Both lists are copied inside setContent, so each composition passes
            // NotificationsContent lists read at that moment.
            val pageStates = viewModel.pageStates.toList()
            val tabStates = viewModel.tabStates.toList()
            AppTheme {
                // The tab, refresh and load-more callbacks are new objects on each composition,
                // and each one calls straight into viewModel.
                NotificationsContent(
                    notificationTabsUiStateList = pageStates,
                    notificationUiStateList = tabStates,
                    onTabChanged = TabTypeChangeHandler(viewModel),
                    onRefresh = RefreshHandler(viewModel),
                    onLoadMore = ReloadIfNeededAction(viewModel),
                    uiAction = NavigationEventHandler(),
                    category = viewModel.selectedTab,
                )
            }
        }
    }

    /**
     * A guest's list: the newest id shown goes to the main screen's unread count, a tap opens the
     * notification's page.
     */
    private fun guestView(): View = ComposeView(requireContext()).apply {
        // The host must be MainActivity; any other activity makes this cast throw.
        val main = requireActivity() as MainActivity
        // It is launched in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { resultEventCollectJob(main, Lifecycle.State.STARTED, guestViewModel.events, main) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on the next start,
            // so events are not handled while it is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // LatestId is ignored here, and Error goes to the same ErrorHandler the member
                // view uses.
                guestViewModel.events.collect { event ->
                    when (event) {
                        // An app link goes to the app's router, as a member's does (NotificationViewModel.onNotificationClicked).
                        is NotificationViewModel2.Event.OpenUrl ->
                            if (!main.frilSchemeUriRouterRepository.handle(event.uri)) UriHandler(this@TabsFragment)(event.uri)
                        is NotificationViewModel2.Event.Error -> ErrorHandler(this@TabsFragment)(event.e)
                        is NotificationViewModel2.Event.LatestId -> Unit
                    }
                }
            }
        }
        setContent {
            AppTheme {
                // Only a NotificationClick whose item has a non-null url does anything. EmitUrl
                // runs in the view model's scope, so destroying the view does not cancel it.
                GuestNotificationsContent(
                    state = guestViewModel.uiState,
                    onRefresh = { guestViewModel.load(true) },
                    onLoadMore = guestViewModel::loadMore,
                    uiAction = { event ->
                        val url = (event as? NotificationEvent.NotificationClick)?.item?.url
                        if (url != null) guestViewModel.viewModelScope.launch { EmitUrl(guestViewModel, Uri.parse(url))() }
                    },
                )
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The menu must contain menu_search: findItem returns null otherwise, and this line
        // throws.
        menu.findItem(R.id.menu_search).isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fragment not built by newInstance has no arguments: a toast is shown and the title
        // stays unchanged, but the content view above is still displayed.
        if (this.arguments == null) {
            Toast.makeText(activity, R.string.arguments_unknown, Toast.LENGTH_SHORT)
                    .show()
            return
        }

        // supportActionBar may be null, and then no title is set.
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        actionBar?.setTitle(R.string.notification)
    }

    /**
     * It is an inner class so it can reach requireContext, startActivity and serverEnvRepository.
     * Notification taps go to the view model, and banner taps open web pages here.
     */
    private inner class NavigationEventHandler : (NotificationEvent) -> Unit {
        override fun invoke(event: NotificationEvent) {
            when (event) {
                is NotificationEvent.NotificationClick -> viewModel.onNotificationClicked(event.item)
                is NotificationEvent.BannerClick -> when (event.type) {
                    NotificationBannerType.MAIL_CONFIRMATION -> {
                        val context = requireContext()
                        val serverEnv = serverEnvRepository.getServerEnv()
                        // path() replaces any path the base URL has and keeps its scheme,
                        // authority, query and fragment; show_nav=false is then appended to that
                        // query.
                        val url = Uri.parse(serverEnv.hostEnv.webBaseUrl)
                            .buildUpon()
                            .path("/users/confirmation/new")
                            .appendQueryParameter("show_nav", "false")
                            .toString()
                        val title = context.getString(R.string.mail_confirmation_title)
                        startActivity(WebViewActivity.createIntent(context, url, title))
                    }
                    NotificationBannerType.USER_RESTRICTION -> {
                        val context = requireContext()
                        val serverEnv = serverEnvRepository.getServerEnv()
                        // This uses the same base-URL handling as the confirmation page, but
                        // appends no show_nav parameter.
                        val url = Uri.parse(serverEnv.hostEnv.webBaseUrl)
                            .buildUpon()
                            .path("/user_restriction_guide/apply")
                            .toString()
                        val title = context.getString(R.string.license_view_title_user_restriction_guide)
                        startActivity(WebViewActivity.createIntent(context, url, title))
                    }
                }
            }
        }
    }

    companion object {
        val TAG: String = TabsFragment::class.java.name

        /**
         * The only arguments are the tab index stored under TAB_INDEX_KEY, and their presence is
         * what onViewCreated checks.
         */
        fun newInstance(tabIndex: Int): TabsFragment = TabsFragment()
            .apply {
                arguments = Bundle().apply {
                    putInt(TAB_INDEX_KEY, tabIndex)
                }
            }

        private const val TAB_INDEX_KEY = "tab"
    }
}
