/*
 * Starts the app process: onCreate runs once per process and sets up notification channels,
 * Firebase (Remote Config, messaging token, Crashlytics), the Karte SDK, Adjust, two ads SDKs,
 * deep-link routes and the analytics user ids. Longer work is handed to jobs launched on
 * applicationScope, and onCreate does not wait for them. The injected lateinit fields are read
 * after super.onCreate, and reading one that is still unset throws
 * UninitializedPropertyAccessException. The order inside onCreate matters: FirebaseApp is
 * initialized before any Firebase instance is used, and the Karte instance is configured before
 * the identify event and the in-app messaging listener read it. The class is also its own activity
 * lifecycle listener and the provider of WorkManager's configuration.
 */
package jp.co.ixralia.fril

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import app.BackgroundStartupJob
import app.BannerIntentFactory
import app.BelongingListOpenIntentFactory
import app.BelongingsIntentFactory
import app.CatalogIntentFactory
import app.ChannelIntentFactory
import app.InAppMessagingListener
import app.InquiriesIntentFactory
import app.InviteIntentFactory
import app.component.BaseApplication
import app.component.BalanceLinkResolver
import app.component.DraftItemLinkResolver
import app.component.EditProfileRoute
import app.component.EmailReceptionDeepLink
import app.component.IdentificationCheckRoute
import app.component.IdentificationRoute
import app.component.LikedItemsDeepLink
import app.component.TransactionDeepLinkRoute
import app.component.TransactionLinkResolver
import app.component.UserListIntentResolver
import app.component.UserListLinkResolver
import app.component.WebViewDeepLink
import app.component.WebViewLinkResolver
import app.notification.NotificationGroup
import app.component.ConfigFetchCoroutine
import app.component.EventSyncJob
import app.component.IntentLauncher
import app.component.KarteUserSyncJob
import app.component.LoggedInIntentLauncher
import app.component.LoggedOutIntentLauncher
import app.component.PushTokenRegistrar
import app.component.RemoteConfigFetchListener
import app.component.StartupTask
import app.component.UserIdSyncJob
import app.PointsIntentFactory
import app.PostIntentFactory
import app.RakutenOpenIdConnectionIntentFactory
import app.RakutenOpenIdRegistrationFormIntentFactory
import app.RankingIntentFactory
import app.ReviewsIntentFactory
import app.SalesCommissionIntentFactory
import app.ShopIntentFactory
import app.SignupIntentFactory
import app.SuperKangenRcashIntentFactory
import app.TimelineIntentFactory
import app.UserIntentFactory
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.adjust.sdk.Adjust
import com.five_corp.ad.FiveAd
import com.five_corp.ad.FiveAdConfig
import com.google.android.gms.internal.ads.AdExecutors
import com.google.android.gms.internal.ads.AdFeatureGates
import com.google.android.gms.internal.ads.AdFlags
import com.google.android.gms.internal.ads.Nf_2
import com.google.android.gms.internal.ads.Xk
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import coroutines.ApplicationCoroutineContext
import datastore.EncryptedDataStore
import app.env.ServerEnvRepository
import java.util.ServiceLoader
import javax.inject.Inject
import jp.co.ixralia.fril.model.remoteconfig.RemoteConfigKey
import app.home.BannerRepository
import Mb.C_2
import Mb.m_2
import Mb.r_2
import scheme.FrilSchemeUriRouterRepository
import startup.AppStartup
import tracking.CustomDimension
import tracking.GoogleAnalyticsTracker
import analytics.Analytics
import analytics.Tracker
import user.UserAuthenticationStore
import user.UserRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.launch
import timber.log.Timber
import ads.settings.GlobalSettings
import ads.settings.P0_2
import ads.settings.Q0_2
import ads.settings.R0_2
import ads.settings.S0_2

open class FrilApplication : BaseApplication(), Application.ActivityLifecycleCallbacks, Configuration.Provider {
    @Inject
    lateinit var serverEnvRepository: ServerEnvRepository

    @Inject
    lateinit var userRegistry: UserRegistry

    @Inject
    lateinit var googleAnalyticsTracker: GoogleAnalyticsTracker

    @Inject
    lateinit var eventTracker: Tracker

    @Inject
    lateinit var encryptedDataStore: EncryptedDataStore

    @Inject
    lateinit var userAuthenticationStore: UserAuthenticationStore

    /**
     * Scope for the sync and startup jobs launched in onCreate; none of them is awaited, so
     * onCreate finishes without their results.
     */
    @Inject
    lateinit var applicationScope: CoroutineScope

    /**
     * Every path-pattern route in onCreate is registered on this router, either directly or
     * through the two helpers below.
     */
    @Inject
    lateinit var frilSchemeUriRouterRepository: FrilSchemeUriRouterRepository

    @Inject
    lateinit var ga4Tracker: Analytics

    @Inject
    lateinit var karteBannerRepository: BannerRepository

    /**
     * onCreate reads this to decide Crashlytics collection, the crash user id, the config fetch
     * coroutine and whether CrashlyticsTree is planted.
     */
    val crashReportingEnabled = true

    /**
     * A new Configuration is built on each read, so worker coroutines run on Dispatchers.Default.
     */
    final override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerCoroutineContext(Dispatchers.Default).build()

    /**
     * block gets the matched Uri and returns the Intent to start; here it is wrapped in a plain
     * IntentLauncher, while registerRouteWithExtras wraps the same kind of block in
     * LoggedInIntentLauncher.
     */
    fun registerRoute(router: FrilSchemeUriRouterRepository, pathRegex: Regex, block: (Uri) -> Intent) {
        router.register(pathRegex, IntentLauncher(this, block))
    }

    fun registerRouteWithExtras(router: FrilSchemeUriRouterRepository, pathRegex: Regex, block: (Uri) -> Intent) {
        router.register(pathRegex, LoggedInIntentLauncher(this, block))
    }

    // region Activity Lifecycle callbacks
    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.d("%s: onCreate", activity.javaClass.simpleName)
    }

    final override fun onActivityDestroyed(activity: Activity) {
        Timber.d("%s: onDestroy", activity.javaClass.simpleName)
    }

    final override fun onActivityPaused(activity: Activity) {
        Timber.d("%s: onPause", activity.javaClass.simpleName)
        // Adjust is told about pause and resume here, so every activity reports them through this
        // one callback; this only happens after registerActivityLifecycleCallbacks near the end of
        // onCreate.
        Adjust.onPause()
    }

    final override fun onActivityResumed(activity: Activity) {
        Timber.d("%s: onResume", activity.javaClass.simpleName)
        Adjust.onResume()
    }

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    final override fun onActivityStarted(activity: Activity) {
        Timber.d("%s: onStart", activity.javaClass.simpleName)
    }

    final override fun onActivityStopped(activity: Activity) {
        Timber.d("%s: onStop", activity.javaClass.simpleName)
    }
    // endregion

    final override fun onCreate() {
        // Runs before any injected field below is read.
        super.onCreate()

        val appPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val timelineTutorialSeen = defaultPreferences.getBoolean("timeline_tutorial_seen", false)
        // The first launch date is written only when the key is absent and the timeline tutorial
        // flag is false. Later starts find the key and leave it alone. Example: a fresh install
        // stores the current millis once, while a user who already saw the tutorial never gets the
        // key.
        if (!timelineTutorialSeen && !appPreferences.contains("first_launch_date")) {
            appPreferences.edit().putLong("first_launch_date", System.currentTimeMillis()).apply()
        }

        // Register notification channels
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // One channel per NotificationGroup entry, with IMPORTANCE_HIGH when isHighImportance is
        // set and IMPORTANCE_DEFAULT otherwise; creating a channel whose id already exists does
        // not add a second one, so this can run on every start.
        val channels = NotificationGroup.entries.map { NotificationChannel(it.channelId, it.getName(this), if (it.isHighImportance) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT) }
        notificationManager.createNotificationChannels(channels)

        // Must come before the Remote Config, messaging and Crashlytics instances below are
        // fetched.
        FirebaseApp.initializeApp(this)

        // Set user id for analytics
        ga4Tracker.setUserId(userRegistry.userId)

        applicationScope.launch { EventSyncJob(this@FrilApplication).run() }
        applicationScope.launch { UserIdSyncJob(this@FrilApplication).run() }

        // Remote Config: defaults, settings and fetch
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        val defaults = RemoteConfigKey.getDefaults()
        val defaultsMap = HashMap<String, String>()
        // Remote Config defaults are stored as strings. A ByteArray is decoded with
        // String(ByteArray) in the platform default charset, and any other value goes through
        // toString. Example: true becomes "true", and 10L becomes "10".
        for (entry in defaults.entries) {
            val value: Any = entry.value
            if (value is ByteArray) {
                defaultsMap[entry.key] = String(value)
                continue
            }
            defaultsMap[entry.key] = value.toString()
        }
        // Neither setDefaultsAsync nor setConfigSettingsAsync is awaited before fetchAndActivate;
        // the fetch result reaches RemoteConfigFetchListener on Dispatchers.Default through
        // asExecutor.
        remoteConfig.setDefaultsAsync(defaultsMap)
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        val fetchTask = remoteConfig.fetchAndActivate()
        val executor = Dispatchers.Default.asExecutor()
        fetchTask.addOnCompleteListener(executor, RemoteConfigFetchListener(remoteConfig))

        val tokenTask = FirebaseMessaging.getInstance().token
        val tokenHandler = PushTokenRegistrar()
        // Only a successful token task reaches PushTokenRegistrar; there is no listener for
        // failure.
        tokenTask.addOnSuccessListener { tokenHandler(it) }

        val crashlytics = FirebaseCrashlytics.getInstance()
        if (!crashReportingEnabled) {
            crashlytics.setCrashlyticsCollectionEnabled(false)
        } else {
            crashlytics.setCrashlyticsCollectionEnabled(true)
            // Set user id for crash report
            userRegistry.userId?.let { crashlytics.setUserId(it.toInt().toString()) }

            // Launched only when collection is on, and it is given the Crashlytics instance.
            applicationScope.launch { ConfigFetchCoroutine(this@FrilApplication, crashlytics).fetch() }
        }

        // Initialize Karte SDK
        val appKey = getString(R.string.karte_app_token)
        // The config starts with the app key from resources. The rest of the setup runs only when
        // rb.a_2.o does not already hold a non-empty karte.b.b; if it does, only a log line is
        // written.
        val karteConfig = sb.a_2.a_3.a()
        karteConfig.b = appKey
        val karte = rb.a_2.o
        if (karte.b.b.isNotEmpty()) {
            ub.d_2.f("KarteApp", "APP_KEY is already exists.")
        } else {
            // Each config value that is still empty is filled from a named lookup through
            // sb.a_2.a_3.b; a null result leaves it empty.
            if (karteConfig.b.isEmpty()) {
                sb.a_2.a_3.b(this, "karte_app_key")?.let { karteConfig.b = it }
            }
            if (karteConfig.c.isEmpty()) {
                sb.a_2.a_3.b(this, "karte_api_key")?.let { karteConfig.c = it }
            }
            if (karteConfig.d.isEmpty()) {
                val baseUrl = sb.a_2.a_3.b(this, "karte_base_url")
                // A found base URL gets the path v0/native appended by Uri.withAppendedPath.
                // Example: a base of host/api becomes host/api/v0/native. A null or empty base
                // leaves karteConfig.d unchanged.
                if (!baseUrl.isNullOrEmpty()) {
                    karteConfig.d = Uri.withAppendedPath(Uri.parse(baseUrl), "v0/native").toString()
                }
            }
            if (karteConfig.e.isEmpty()) {
                sb.a_2.a_3.b(this, "karte_data_location")?.let { karteConfig.e = it }
            }
            // Setup continues only for a key of exactly 32 characters. Any other length, including
            // empty, logs the value and stops.
            if (karteConfig.b.length == 32) {
                // The instance is wired only when applicationContext is an Application; otherwise
                // the only effect is a log line.
                if (applicationContext is Application) {
                    karte.a = applicationContext as Application
                    karte.m().registerActivityLifecycleCallbacks(karte)
                    karte.d = Qb.d_2(karte.m())
                    // The config is stored on the instance before the objects below are built from
                    // karte.b.
                    karte.b = karteConfig
                    ub.d_2.c("KarteApp", "KARTE SDK initialize. appKey=" + karte.b.b + ", config=" + karteConfig)
                    val karteRepository = wb.a_2(karte.m(), karte.b.b, "")
                    karte.c = Mb.b_2(this, karteRepository, karte.b)
                    karte.f = C_2(karteRepository)
                    karte.g = vb.a_2(karte.b, karteRepository)
                    karte.e = Mb.y_2()
                    ub.d_2.e("KarteApp", "load libraries")
                    // Libraries that ServiceLoader finds for tb.d_2 through rb.a_2's class loader
                    // are added to rb.a_2.o.h unless one with the same name is already there, so a
                    // name is never added twice.
                    val libraries = ServiceLoader.load(tb.d_2::class.java, rb.a_2::class.java.classLoader)
                    for (library in libraries) {
                        ub.d_2.c("KarteApp", "Register library: " + library.name + ", " + library.a() + ", " + library.f())
                        val registered = rb.a_2.o.h
                        if (registered.any { it.name == library.name }) {
                            continue
                        }
                        rb.a_2.o.h.add(library)
                    }
                    // count() walks the loader again, so the logged number includes libraries
                    // skipped as duplicates; the second figure is the list size after adding.
                    val autoLoadedCount = libraries.count()
                    val karteInstance = rb.a_2.o
                    ub.d_2.e(
                        "KarteApp",
                        "auto loaded libraries: " + autoLoadedCount + ", all libraries: " + karteInstance.h.size + ". start configure.",
                    )
                    // k is called on every library in the list, whether auto-loaded or already
                    // present, and only after the whole list is built.
                    for (library in karteInstance.h) {
                        library.k(rb.a_2.o)
                    }
                    val karteCore = rb.a_2.o.c
                    // Module info is added to karteCore.g only when rb.a_2.o.c is non-null at this
                    // point.
                    if (karteCore != null) {
                        val moduleInfo = r_2.a()
                        karteCore.g.put("module_info", moduleInfo)
                    }
                } else {
                    ub.d_2.c("KarteApp", "Application context is not an Application instance.")
                }
            } else {
                ub.d_2.f("KarteApp", "Invalid APP_KEY is set. " + karteConfig.b)
            }
        }

        // For a known user, an identify event is sent through rb.a_2.o.e (skipped when that is
        // null) and the Karte banner is dismissed; a guest skips both.
        userRegistry.userId?.let { userId ->
            val identifyEvent = m_2(userId.toInt().toString())
            rb.a_2.o.e?.b(identifyEvent, null, null)
            karteBannerRepository.dismiss()
        }

        // Launched whether or not a user id exists.
        applicationScope.launch { KarteUserSyncJob(this@FrilApplication).run() }

        val inAppMessagingListener = InAppMessagingListener(this)
        // The listener is attached only when yb.e_2.f is non-null at this moment.
        yb.e_2.f?.e = inAppMessagingListener

        // This resource string is passed to StartupTask, which runs when the app instance id task
        // completes.
        val eventToken = getString(2131951658)

        // The visitor_id partner parameter is set from rb.a_2.a_3.a() before the app instance id
        // task is started.
        Adjust.addSessionPartnerParameter("visitor_id", rb.a_2.a_3.a())

        ga4Tracker.getAppInstanceId().addOnCompleteListener(StartupTask(this, eventToken))

        // region Timber
        if (crashReportingEnabled) {
            // Planted only when reporting is on, so from here on Timber messages at info and above
            // also reach Crashlytics.
            Timber.plant(CrashlyticsTree())
        }
        // endregion

        // Register scheme routes
        frilSchemeUriRouterRepository.let { router ->
            val catalogFactory = CatalogIntentFactory()
            // The four catalog routes share one CatalogIntentFactory instance; [^/]+ stands for
            // exactly one non-empty path segment.
            registerRoute(router, Regex("item/[^/]+"), catalogFactory)
            registerRoute(router, Regex("category/[^/]+"), catalogFactory)
            registerRoute(router, Regex("brand/[^/]+"), catalogFactory)
            registerRoute(router, Regex("search"), catalogFactory)
            // Example: "timelines", "timelines/" and "timelines/new-items/12" all fit this regex.
            // The optional group needs letters or hyphens, then a slash, then digits.
            registerRoute(router, Regex("timelines/?([-a-zA-Z]+/[0-9]+)?"), TimelineIntentFactory())
            registerRoute(router, Regex("post"), PostIntentFactory(this))
            registerRoute(router, Regex("shop/[^/]+"), ShopIntentFactory(this))
            registerRoute(router, Regex("user/[^/]+"), UserIntentFactory(this))
            registerRoute(router, Regex("reviews/[^/]+"), ReviewsIntentFactory(this))
            registerRoute(router, Regex("banner/[^/]+"), BannerIntentFactory(this))
            registerRoute(router, Regex("channel/[^/]+"), ChannelIntentFactory(this))
            registerRoute(router, Regex("ranking/[^/]+"), RankingIntentFactory(this))
            registerRoute(router, Regex("inquiries"), InquiriesIntentFactory(this))
            registerRoute(router, Regex("invite"), InviteIntentFactory(this, this))
            // Signup is the only route wrapped in LoggedOutIntentLauncher, unlike the
            // IntentLauncher and LoggedInIntentLauncher used by the two helpers.
            router.register(Regex("signup"), LoggedOutIntentLauncher(
                this,
                SignupIntentFactory(this),
            ))

            // Every route in this group is registered through registerRouteWithExtras, so each one
            // is wrapped in LoggedInIntentLauncher.
            registerRouteWithExtras(router, Regex("friends"), UserListLinkResolver(this))
            registerRouteWithExtras(router, Regex("followers"), UserListIntentResolver(this))
            registerRouteWithExtras(router, Regex("balances"), BalanceLinkResolver(this))
            registerRouteWithExtras(router, Regex("points"), PointsIntentFactory(this))
            registerRouteWithExtras(router, Regex("coupons"), WebViewLinkResolver(this, this))
            registerRouteWithExtras(router, Regex("drafts"), DraftItemLinkResolver(this))
            registerRouteWithExtras(router, Regex("transaction/[^/]+"), TransactionLinkResolver(this, this))
            // Two path segments are required, for example cancel_review/a/b; a single segment does
            // not fit.
            registerRouteWithExtras(router, Regex("cancel_review/[^/]+/[^/]+"), TransactionDeepLinkRoute(this, this))
            registerRouteWithExtras(router, Regex("edit-shipping-info"), EditProfileRoute(this))
            registerRouteWithExtras(router, Regex("identification"), IdentificationCheckRoute(this, this))
            registerRouteWithExtras(router, Regex("bank_account_verification"), IdentificationRoute(this, this))
            registerRouteWithExtras(router, Regex("rakuten/openid/connection"), RakutenOpenIdConnectionIntentFactory(this))
            // The connection route and its registration_form sub-path are separate regexes, and
            // each is given its own factory.
            registerRouteWithExtras(router, Regex("rakuten/openid/connection/registration_form"), RakutenOpenIdRegistrationFormIntentFactory(this))
            registerRouteWithExtras(router, Regex("mail_delivery_setting"), EmailReceptionDeepLink(this))
            registerRouteWithExtras(router, Regex("likeitems"), LikedItemsDeepLink(this))
            registerRouteWithExtras(router, Regex("user_identity"), WebViewDeepLink(this, this))
            registerRouteWithExtras(router, Regex("super_kangen_rcash"), SuperKangenRcashIntentFactory(this, this))
            registerRouteWithExtras(router, Regex("sales_commission"), SalesCommissionIntentFactory(this, this))

            // These two go back to the plain helper, so they are not wrapped in
            // LoggedInIntentLauncher.
            registerRoute(router, Regex("belongings/[^/]+/[^/]+"), BelongingsIntentFactory(this, this))
            registerRoute(router, Regex("belonging_list_open"), BelongingListOpenIntentFactory(this, this))
        }

        val sdkConfiguration = FiveAdConfig("YOUR_SDK_APP_ID")
        val sdkContext = applicationContext
            ?: throw IllegalArgumentException("Context must be a non-null value.")
        // A failed initialization is logged under the FiveAd tag and then rethrown, which aborts
        // the rest of onCreate.
        try {
            FiveAd.initialize(sdkContext, sdkConfiguration)
        } catch (e: Throwable) {
            Log.e("FiveAd", "initialization failed", e)
            throw e
        }

        // Mobile ads: request configuration, then one-time initialization
        val testDeviceIds = ArrayList<String>()
        // An empty test device list goes into the request configuration. It is written while
        // holding the e monitor of the S0_2.b() object, the same monitor the initialization below
        // takes.
        val requestConfiguration = s6.m_2(testDeviceIds)
        val requestSettingManager = S0_2.b()
        synchronized(requestSettingManager.e) {
            requestSettingManager.g = requestConfiguration
        }

        val adsContext = applicationContext
        val adsSettingManager = S0_2.b()
        // One-time guard: under the a monitor, a set c or d makes the block return at once;
        // otherwise c is set before the lock is released, so a second call in the same process
        // does nothing.
        run initializeAds@{
            synchronized(adsSettingManager.a) {
                if (adsSettingManager.c) {
                    return@initializeAds
                }
                if (adsSettingManager.d) {
                    return@initializeAds
                }
                adsSettingManager.c = true
            }
            // This null check comes after c is set, so a null context throws with the flag already
            // set.
            if (adsContext == null) {
                throw IllegalArgumentException("Context cannot be null.")
            }
            synchronized(adsSettingManager.e) {
                // A RemoteException from these setup calls is only logged; AdFlags and the thread
                // choice below still run.
                try {
                    adsSettingManager.a(adsContext)
                    adsSettingManager.f.initialize(R0_2(adsSettingManager))
                    adsSettingManager.f.setOnAdEventListener(Nf_2())
                } catch (e: RemoteException) {
                    Xk.h("MobileAdsSettingManager initialization failed", e)
                }
                AdFlags.initialize(adsContext)
                // The background executor is chosen when its gate and the initOnBackgroundThread
                // flag are both on. Otherwise the single-thread executor is chosen when its gate
                // and that same flag are on. If neither holds, initialization runs inline on the
                // calling thread.
                if (AdFeatureGates.initOnBackground.get() && GlobalSettings.instance.flags.getValue(AdFlags.initOnBackgroundThread)) {
                    Xk.b("Initializing on bg thread")
                    AdExecutors.backgroundExecutor.execute(P0_2(adsSettingManager, adsContext))
                } else if (AdFeatureGates.initOnSingleThread.get() && GlobalSettings.instance.flags.getValue(AdFlags.initOnBackgroundThread)) {
                    AdExecutors.singleThreadExecutor.execute(Q0_2(adsSettingManager, adsContext))
                } else {
                    Xk.b("Initializing on calling thread")
                    adsSettingManager.c(adsContext)
                }
            }
        }

        // Move the stored RAT cookie into the encrypted data store
        @Suppress("DEPRECATION")
        PreferenceManager.getDefaultSharedPreferences(this).getString("rat_ckp", null)?.let { encoded ->
            encryptedDataStore.saveRatCkp(encoded)

            PreferenceManager.getDefaultSharedPreferences(this).edit()
                .remove("rat_ckp")
                .apply()
        }

        // Move a token kept by older versions into the authentication store
        userAuthenticationStore.migrateLegacyToken()

        // Runs with ApplicationCoroutineContext instead of the scope's own context.
        applicationScope.launch(ApplicationCoroutineContext) { BackgroundStartupJob(this@FrilApplication).run() }

        // Lifecycle logging and the Adjust resume and pause calls begin only from here.
        registerActivityLifecycleCallbacks(this@FrilApplication)

        // Set user id for analytics
        googleAnalyticsTracker.setUserId(userRegistry.userId)

        // "guest" is used whenever isRegistered is false; userId may be null and is passed on as
        // is.
        val userStatus = if (userRegistry.isRegistered) "registered" else "guest"
        val userId = userRegistry.userId
        googleAnalyticsTracker.setUserProperty(CustomDimension.User(userStatus, userId))

        if (Ya.d_2.a == null) {
            Ya.r_2.t
        }
        // Keep the RAT cookie of each event in the encrypted data store
        Ya.d_2.a?.a(object : Ya.S_2 {
            // This is called for each event. metaData.g is written to the encrypted store every
            // time, overwriting the value moved from preferences above, and false is returned for
            // every event.
            override fun a(event: analytics2.Event, metaData: Ya.m_2): Boolean {
                encryptedDataStore.saveRatCkp(metaData.g)
                return false
            }
        })

        // Runs last, after the routes, SDKs and analytics above are set up.
        AppStartup.initialize(this)
    }

    // Forwards info and higher log messages and their throwables to Crashlytics
    class CrashlyticsTree : Timber.Tree() {
        /**
         * Only the message goes into the Crashlytics log; the tag is dropped. Example:
         * Timber.d("x") returns here without logging, while Timber.e(err, "x") logs "x" and
         * records err.
         */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return
            }
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log(message)
            // When a throwable is given, it is also recorded as a non-fatal, after the log line.
            if (t != null) {
                crashlytics.recordException(t)
            }
        }
    }
}
