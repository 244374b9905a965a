package jp.co.ixralia.fril.ui.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.compose.ui.platform.ComposeView
import android.view.ViewGroup
import android.widget.FrameLayout
import analytics.Analytics
import analytics.AppEventVariantF
import analytics.ClickEvent
import analytics.FooterNotificationClickEvent
import analytics.FooterSearchClickEvent
import androidx.activity.viewModels
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.view.GravityCompat
import androidx.core.view.doOnAttach
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.auth2.ScreenType
import app.binding.MainBinding
import app.hilt.fragment.ChannelCallbacks
import app.hilt.TimelineFragment
import app.fcm.FcmTokenRegistry
import app.notification.permission.NotificationPermissionRequester
import app.notification.ui.NotificationCategory
import app.notification.permission.PermissionRequester
import app.pkginfo.AppUpdateChecker
import app.dialog.ComposeHostFragment
import app.dialog.VelneRioDialog
import app.start.AdvertisingIdLambda
import app.start.AgreementResultListener
import app.start.ContentPaddingTask
import app.start.DrawerMenuClickListener
import app.start.FetchUserAuthLambda
import app.start.FragmentLongClickListener
import app.start.IntentRouteProvider
import app.start.MainActivityBase
import app.start.MainBindingFactory
import app.start.StartScreenRoot
import app.start.SearchLongClickListener
import app.start.SearchResultHandler
import app.start.startLifecycleCollector
import app.start.ServiceStatusCheckLambda
import app.start.ValueConsumer
import app.start.ViewModelFactoryProvider
import app.synoria.TabsFragment
import com.google.firebase.messaging.FirebaseMessaging
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ds.GuestFcmTokenRegistry
import jp.co.ixralia.fril.fragment.DrawerFragment
import kotlinx.coroutines.launch
import user.UserRegistry

/**
 * The main screen. The route it opens on travels as the "route" extra, read back by
 * app.start.IntentRouteProvider.
 */
class MainActivity : MainActivityBase() {
    lateinit var binding: MainBinding
    lateinit var serviceStatusRepository: AppUpdateChecker
    lateinit var userRegistry: UserRegistry
    lateinit var fcmTokenRegistry: FcmTokenRegistry
    lateinit var guestFcmTokenRegistry: GuestFcmTokenRegistry
    lateinit var ga4Tracker: Analytics
    lateinit var eventTracker: app.playback.PlaybackEventListener
    lateinit var karteTracker: analytics.KarteTracker
    lateinit var googleAnalyticsTracker: analytics.GoogleAnalyticsTracker
    lateinit var mainViewModelAssistedFactory: MainViewModel.Factory
    lateinit var frilSchemeUriRouterRepository: app.deeplink.UriRouter

    /** The route the screen was opened on (IntentRouteProvider), read once. */
    val lazyRoute: Lazy<Any?> = lazy(IntentRouteProvider(this))
    val permissionHandler: PermissionRequester = NotificationPermissionRequester(this)
    val startViewModel: MainViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_main, null) as DrawerLayout
        setContentView(root)
        binding = MainBindingFactory.bind(root)
        setSupportActionBar(binding.toolbar)
        // The my-page drawer (DrawerFragment) slides in from the start edge of the drawer layout.
        val drawerPane = FragmentContainerView(this).apply { id = R.id.fragment_container_view }
        root.addView(drawerPane, DrawerLayout.LayoutParams((DRAWER_WIDTH_DP * resources.displayMetrics.density).toInt(),
            ViewGroup.LayoutParams.MATCH_PARENT, GravityCompat.START))
        // The home tabs (TimelineFragment) fill the content frame.
        binding.contentFrame.addView(FragmentContainerView(this).apply { id = R.id.nav_host_fragment },
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container_view, DrawerFragment())
                .add(R.id.nav_host_fragment, TimelineFragment(), TimelineFragment.TAG).commit()
            // The link the screen was opened with (the page kept from before the sign-in, a link the
            // launcher hands on) opens through the app's router.
            intent.data?.let(frilSchemeUriRouterRepository::handle)
        }
        binding.toolbar.navigationIcon = DrawerArrowDrawable(this)
        binding.toolbar.setNavigationOnClickListener(DrawerMenuClickListener(this))
        binding.fab.setOnClickListener(app.start.AddItemClickListener(this))
        binding.bottomNav.post(ContentPaddingTask(this))
        // The bottom navigation switches the content frame between the home tabs, the search top
        // and the notification tabs; a long press on home asks the timeline to go back to its top.
        binding.bottomNav.inflateMenu(R.menu.main_bottom_navigation)
        binding.bottomNav.setOnItemSelectedListener { item -> trackFooterClick(item.itemId); showSection(item.itemId); true }
        binding.bottomNav.findViewById<View>(R.id.navigation_home)?.setOnLongClickListener(FragmentLongClickListener(this))
        // The view model's create and resume steps follow this screen's lifecycle.
        lifecycle.addObserver(startViewModel)
        // The stored authentication is completed from the server; nothing is fetched for a guest.
        lifecycleScope.launch { FetchUserAuthLambda(this@MainActivity)() }
        if (userRegistry.isLoggedIn()) {
            lifecycleScope.launch { AdvertisingIdLambda(this@MainActivity)() }
        }
        // The app's edit events, while the screen exists (also under the screens it opened): a push
        // refreshes the unread counts, a logout (sent from the settings screen) restarts the main screen.
        lifecycleScope.launch {
            startLifecycleCollector(this@MainActivity, Lifecycle.State.CREATED, startViewModel.editEvents.events, this@MainActivity)
        }
        // On a rooted device the warning shows until it is agreed to (AgreementResultListener stores it).
        supportFragmentManager.setFragmentResultListener(ComposeHostFragment.TAG, this, AgreementResultListener(this))
        startViewModel.rootDetectionEvent.observe(this) { rooted ->
            if (rooted && supportFragmentManager.findFragmentByTag(ComposeHostFragment.TAG) == null) {
                ComposeHostFragment().show(supportFragmentManager, ComposeHostFragment.TAG)
            }
        }
        // The launch popup shows while the screen is started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                startViewModel.popups.collect { host ->
                    if (host is MainViewModel.PopupHost.ShowPopup) {
                        VelneRioDialog.newInstance(host.popup).show(supportFragmentManager, VelneRioDialog.TAG)
                    }
                }
            }
        }
        // Maintenance or a required update replaces the main screen.
        lifecycleScope.launch { ServiceStatusCheckLambda(this@MainActivity).invoke() }
        // The push token is registered for the user, or for the guest while no one is logged in.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(ValueConsumer(SearchResultHandler(this)))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let(frilSchemeUriRouterRepository::handle)
    }

    /** The app bar's search item opens keyword search, on a tap or a long press; the notification tabs hide it. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // The app bar measures the item's view before attaching it, and a ComposeView can only
        // compose once attached: the search bar joins its frame then.
        menu.findItem(R.id.menu_search).actionView = FrameLayout(this).apply {
            doOnAttach { addView(ComposeView(context).apply { setContent { StartScreenRoot(this@MainActivity) } }) }
            setOnLongClickListener(SearchLongClickListener(this@MainActivity))
        }
        return true
    }

    /** A footer item's click, sent to GA4 and Google Analytics as the add button sends its own. */
    private fun trackFooterClick(itemId: Int) {
        val (event, click) = when (itemId) {
            R.id.navigation_notification -> FooterNotificationClickEvent.FOOTER_NOTIFICATION_CLICK to ClickEvent.ClickFooterNotification
            R.id.navigation_search -> FooterSearchClickEvent.FOOTER_SEARCH_CLICK to ClickEvent.ClickFooterSearch
            else -> AppEventVariantF.FOOTER_HOME_CLICK to ClickEvent.ClickFooterHome
        }
        ga4Tracker.trackEvent(event)
        googleAnalyticsTracker.sendEvent(click)
    }

    /** Replaces the content frame's section: the search top, or the notification tabs on their user tab. */
    fun showSection(itemId: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        if (itemId == R.id.navigation_notification) {
            transaction.replace(R.id.nav_host_fragment, TabsFragment.newInstance(NotificationCategory.USER.ordinal), TabsFragment.TAG)
        } else if (itemId == R.id.navigation_search) {
            transaction.replace(R.id.nav_host_fragment, ChannelCallbacks(), ChannelCallbacks.TAG)
        } else {
            supportActionBar?.title = title
            transaction.replace(R.id.nav_host_fragment, TimelineFragment(), TimelineFragment.TAG)
        }
        transaction.commit()
    }

    companion object Companion {
        @JvmField
        val companion: Companion = this

        private const val DRAWER_WIDTH_DP = 320

        /** An open main screen and the screens over it close; a new one opens (on the signed-in state after a sign-in). */
        fun newIntent(context: Context, route: ScreenType?): Intent =
            Intent(context, MainActivity::class.java).putExtra("route", route).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
