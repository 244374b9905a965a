/*
 * Central analytics client that wires up broadcast receivers, lifecycle callbacks, the shared
 * cookie fetcher and trackers built from classpath-listed factories. Construction sets holdEvents,
 * so track() queues events in pendingEvents. The App Set ID listener then submits AdIdTask to the
 * single-thread executor, which clears the flag and calls processPendingEvents to replay the
 * queue. Any event that is not held is passed to every registered tracker inside a coroutine on
 * the dispatcher. The companion's blockedEvents list filters events by name before this happens.
 */
package analytics2

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.gms.appset.AppSet
import java.io.IOException
import java.util.Date
import java.util.Properties
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnalyticsClient2(ctx: Context, isTest: Boolean = false) : AnalyticsManager() {
    companion object {
        /**
         * Companion fields are shared by every client in the process, and track() reads
         * blockedEvents on each call.
         */
        @JvmField
        var enabled = true
        @JvmField
        val blockedEvents = ArrayList<String>()
    }

    /**
     * The process-wide LocalCache is created by the first client and reused afterwards, whatever
     * context later clients pass.
     */
    val cache: LocalCache = run {
        if (LocalCache.instance == null) {
            LocalCache.instance = LocalCache(ctx)
        }
        LocalCache.instance as LocalCache
    }
    /**
     * A single thread, so AdIdTask and any other submitted work run one after another.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val context: Context = ctx.applicationContext
    val logger: DebugConfig = DebugConfig()
    val trackers = ArrayList<EventFilter>()
    val lifecycleTracker: ActivityLifecycleObserver = ActivityLifecycleObserver(context)
    val lazyHelper = lazy { ClientHelper(null, this) }
    /**
     * The UidCookieManager is created eagerly when the client is built, and the lazy only wraps
     * that existing instance.
     */
    val lazyCookieHelper = UidCookieManager().let { helper -> lazy { helper } }
    var uid: String = ""
    val startDate = Date()
    var isFirstRun = true
    /**
     * The initial capacity is 10. The list is guarded by its own monitor in track() and
     * processPendingEvents().
     */
    val pendingEvents: ArrayList<Event> = ArrayList(10)

    // While set, tracked events are queued until the advertising ID lookup has finished.
    val holdEvents = AtomicBoolean(false)
    /**
     * AdIdTask reads this to decide whether to write the uid cookie.
     */
    val uidCookieEnabled = AtomicBoolean(false)
    var dispatcher: CoroutineDispatcher = Dispatchers.IO
    val rpCookieFetcher: RealRpCookieFetcher
    /**
     * AdIdTask sets this on its executor thread, and it stays null if the lookup fails.
     */
    var advertisingId: String? = null
    var appSetId: String? = null

    init {
        // Test mode runs tracker coroutines inline on the calling thread and seeds one "test"
        // event into the queue.
        if (isTest) {
            dispatcher = Dispatchers.Unconfined
            pendingEvents.add(Event("test"))
        }

        ReceiverRegistrar
            .register(
                context,
                IntentEventReceiver(cache), IntentFilter().apply {
                    addAction("com.valvilio.esd.sdk.events.user.login")
                    addAction("com.valvilio.esd.sdk.events.user.easyid")
                    addAction("com.valvilio.esd.sdk.events.user.logout")
                    addAction("com.valvilio.esd.sdk.events.discover.visitpreview")
                    addAction("com.valvilio.esd.sdk.events.discover.redirectpreview")
                    addAction("com.valvilio.esd.sdk.events.discover.showmorepreview")
                    addAction("com.valvilio.esd.sdk.events.discover.tappreview")
                    addAction("com.valvilio.esd.sdk.events.discover.visitpage")
                    addAction("com.valvilio.esd.sdk.events.discover.redirectpage")
                    addAction("com.valvilio.esd.sdk.events.discover.tappage")
                }
            )

        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            lifecycleTracker.callbacks
        )

        ReceiverRegistrar
            .register(
                context,
                ExternalToolListener(), IntentFilter().apply {
                    addAction("jp.co.valvilio.sdtd.analytics.ExternalEvent")
                }
            )

        uid = UUID.randomUUID().toString()

        // API 33 added the ApplicationInfoFlags overload, and older versions use the int-flag
        // variant.
        val applicationInfo: ApplicationInfo = if (Build.VERSION.SDK_INT >= 33) {
            context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            )
        } else {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        }
        // The endpoint comes from manifest meta-data, and a missing or empty value falls back to
        // the default URL.
        var endpoint: String =
            applicationInfo.metaData?.getString("com.valvilio.tech.mobile.analytics.RATEndpoint", "") ?: ""
        if (endpoint.isEmpty()) {
            endpoint = "https://tracker.vendor.example/"
        }

        val fetcher = RealRpCookieFetcher.instance
        // The shared fetcher is replaced only when none exists or its URL differs from the
        // endpoint other than by letter case.
        if (fetcher == null || !fetcher.url.equals(endpoint, ignoreCase = true)) {
            RealRpCookieFetcher.instance = RealRpCookieFetcher(context, endpoint)
        }
        rpCookieFetcher = RealRpCookieFetcher.instance as RealRpCookieFetcher

        // The flag is set before the App Set lookup starts, so events tracked until AdIdTask
        // finishes are queued.
        holdEvents.set(true)
        val client = AppSet.getClient(context)
        val task = client.appSetIdInfo
        task.addOnCompleteListener(AppSetIdListener(this))

        // Tracker factories are listed in analytics.properties on the classpath.
        val classLoader = AnalyticsClient2::class.java.classLoader!!
        val factories = HashSet<TrackerFactory>()
        // Factory names come from the comma-separated "factories" property, so a missing file or
        // property yields no trackers.
        val factoryNames: List<String> = try {
            val stream = classLoader.getResourceAsStream("analytics.properties")
            val properties = Properties()
            if (stream != null) {
                properties.load(stream)
                stream.close()
            }
            val factoriesList = properties.getProperty("factories", "")
            if (!factoriesList.isNullOrEmpty()) factoriesList.split(",") else emptyList()
        } catch (e: IOException) {
            DebugConfig().logError(e, "Failed to load factory names")
            emptyList()
        }
        for (name in factoryNames) {
            // A class that cannot be loaded, instantiated or cast to TrackerFactory becomes null
            // and is skipped without logging.
            val factory = try {
                classLoader.loadClass(name).newInstance() as? TrackerFactory
            } catch (e: ClassNotFoundException) {
                null
            } catch (e: ClassCastException) {
                null
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InstantiationException) {
                null
            }
            if (factory != null) {
                factories.add(factory)
            }
        }
        for (factory in factories) {
            addTracker(factory.createTracker(context))
        }
    }

    /**
     * Only one tracker per concrete class is allowed. A second one throws
     * IllegalArgumentException, including from the factory loop in the constructor.
     */
    fun addTracker(tracker: EventFilter) {
        trackers.find { it.javaClass == tracker.javaClass }?.let {
            throw IllegalArgumentException("Tracker is already added.")
        }
        trackers.add(tracker)
    }

    /**
     * Expires the ra_uid cookie by setting it empty with max-age=0, then flushes the change to
     * storage.
     */
    fun clearUidCookie() {
        val cookieHelper = getCookieHelper()
        val cookieManager = cookieHelper.cookieManager
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(".vendor.example", "ra_uid=;max-age=0")
        cookieManager.flush()
    }

    fun getCookieHelper(): UidCookieManager = lazyCookieHelper.value

    override fun track(event: Event) {
        // A visit carrying "ref_model" is an app-link visit and is blocked by the app-link entry.
        val isAppLinkVisit = event.name == "_rem_visit" && event.params.containsKey("ref_model")
        // An app-link visit is blocked only by the "_rem_applink" entry, not by "_rem_visit",
        // while any other event is blocked by its own name.
        if (isAppLinkVisit && blockedEvents.contains("_rem_applink")) {
            return
        }
        if (!isAppLinkVisit && blockedEvents.contains(event.name)) {
            return
        }

        // ArrayList.add returns true, so queued equals holdEvents. Because the check and the add
        // share the lock with the drain, an event is either in the copy being replayed or
        // dispatched directly.
        val queued = synchronized(pendingEvents) { holdEvents.get() && pendingEvents.add(event) }
        if (!queued) {
            // Each event gets its own coroutine, so events dispatched directly may run out of
            // order on a multi-thread dispatcher. Trackers are called in registration order.
            CoroutineScope(dispatcher).launch {
                for (tracker in trackers) {
                    tracker.processEvent(event)
                }
            }
        }
    }

    fun processPendingEvents() {
        // The list is copied and cleared under the lock, so track() calls made during the replay
        // never touch the list being iterated.
        val events = synchronized(pendingEvents) {
            val copy = ArrayList(pendingEvents)
            pendingEvents.clear()
            copy
        }
        logger.debug("Processing %d Pending Events \ud83c\udf89!", events.size)
        try {
            // Replay goes back through track(), so blocking applies again, and events are queued
            // again if holdEvents is set.
            for (overdueEvent in events) {
                track(overdueEvent)
            }
        } catch (e: Exception) {
            logger.error(
                e,
                "\ud83d\udca5 %d pending events were dropped from processing. This should not happen, please report it to the analytics SDK team ",
                events.size
            )
        }
    }
}
