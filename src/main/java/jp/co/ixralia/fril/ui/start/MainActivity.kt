package jp.co.ixralia.fril.ui.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import analytics.Analytics
import androidx.activity.viewModels
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import app.auth2.ScreenType
import app.binding.MainBinding
import app.hilt.TimelineFragment
import app.fcm.FcmTokenRegistry
import app.notification.permission.NotificationPermissionRequester
import app.notification.permission.PermissionRequester
import app.pkginfo.AppUpdateChecker
import app.start.AdvertisingIdLambda
import app.start.ContentPaddingTask
import app.start.DrawerMenuClickListener
import app.start.FetchUserAuthLambda
import app.start.IntentRouteProvider
import app.start.MainActivityBase
import app.start.MainBindingFactory
import app.start.SearchResultHandler
import app.start.ServiceStatusCheckLambda
import app.start.ValueConsumer
import app.start.ViewModelFactoryProvider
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
    lateinit var mainViewModelAssistedFactory: MainViewModel.Factory

    /** The route the screen was opened on (IntentRouteProvider), read once. */
    val lazyDeferredValue: Lazy<Any?> = lazy(IntentRouteProvider(this))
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
        }
        binding.toolbar.navigationIcon = DrawerArrowDrawable(this)
        binding.toolbar.setNavigationOnClickListener(DrawerMenuClickListener(this))
        binding.bottomNav.post(ContentPaddingTask(this))
        // The view model's create and resume steps follow this screen's lifecycle.
        lifecycle.addObserver(startViewModel)
        // The stored authentication is completed from the server; nothing is fetched for a guest.
        lifecycleScope.launch { FetchUserAuthLambda(this@MainActivity)() }
        if (userRegistry.isLoggedIn()) {
            lifecycleScope.launch { AdvertisingIdLambda(this@MainActivity)() }
        }
        // Maintenance or a required update replaces the main screen.
        lifecycleScope.launch { ServiceStatusCheckLambda(this@MainActivity).invoke() }
        // The push token is registered for the user, or for the guest while no one is logged in.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(ValueConsumer(SearchResultHandler(this)))
    }

    companion object Companion {
        @JvmField
        val companion: Companion = this

        private const val DRAWER_WIDTH_DP = 320

        fun newIntent(context: Context, route: ScreenType?): Intent =
            Intent(context, MainActivity::class.java).putExtra("route", route)
    }
}
