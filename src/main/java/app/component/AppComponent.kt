/*
 * Builds the app-wide object graph. Each shared object has a provider field: a SwitchingProvider
 * holding this component and an id, wrapped in DoubleCheck. Nothing is created until the first
 * get(), which builds the object once, and later calls return that same instance.
 * SwitchingProvider.get() maps each id to a recipe that takes its dependencies from the
 * component's other cached providers. Most companion create* methods build a new repository on
 * every call, usually around a new ApiService from getSearchComponent plus a cached store or value
 * holder. Session objects come from the holder of id 17 through Hilt's EntryPoints, and
 * injectApplication copies cached singletons onto the application.
 */
package app.component

import okhttp3.Interceptor
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.preference.PreferenceManager
import com.google.common.collect.ImmutableSet
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import android.app.Service
import android.content.Context
import dagger.hilt.android.components.ServiceComponent
import session.SessionComponent
import app.network.ApiService
import api.MediaApi
import app.network.FrilApi
import auth.AccountSourceProvider
import auth.AuthComponentHolder
import auth.AuthEntryPoint
import preferences.DisplaySettingsStoreProvider
import auth.FavoriteRepositoryProvider
import auth.NotificationSettingRepositoryProvider
import app.datastore.RootDevicePreferenceFile
import auth.SearchConditionRepositoryProvider
import unread.UnreadCountFile
import auth.buildProfileUpdate
import app.home.BannerRepository
import browse.BrowsingHistoryFile
import browse.BrowsingHistoryKeys
import browse.BrowsingHistoryMigration
import browse.BrowsingHistoryRepository
import browse.BrowsingHistorySerializer
import browsing.BrowsingHistory
import cache.UserCache
import caches.FileUserCache
import app.api.ApiClientFactory
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import debug.config.DebugPreferences
import debugdata.DebugPreferencesFile
import app.settings.store.PathSettingsSerializer
import app.settings.WalkthroughSettings
import auth.AppContextModule
import device.DeviceIdProvider
import app.device.ProtoSerializer
import app.draft2.DraftRepository
import app.draft2.GuestDraft
import drafts.GuestDraftFile
import app.draft2.GuestDraftKeys
import app.draft2.GuestDraftRestorer
import app.draft2.DraftRepository2
import app.draft2.DraftSerializer
import app.draft2.LocalDraftsMigration
import app.draft2.GuestDraftHandler
import app.draft2.LocalDraftRepository
import app.draft2.LocalDrafts
import drafts.LocalDraftsFile
import app.draft2.LocalDraftsKeys
import app.draft2.OldDraftsMigration
import app.draft2.LocalDraftsSerializer
import drawer.DrawerStatusUseCase
import dagger.hilt.EntryPoints
import app.host.config.HostEnv
import app.host.config.HostType
import app.host.config.ServerEnv
import app.env.ServerEnvRepository
import app.env.BuildConfigReader
import app.hostenv.HostEnvStore
import eventbus.AppEventBus
import app.webview.factory.ServiceFactory
import favorites.FavoriteCache
import favorites.FavoriteRepository
import files.SharedFileProducer
import flags.TimelineFlag
import help.HelpRepository
import app.history.SearchHistoryRepository
import app.history.HistorySerializer
import app.history.SuggestRepository
import app.search.SearchCondition
import app.search.SearchHistoryStore
import java.util.Locale
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.model.UserModel
import jp.co.ixralia.fril.model.search.SearchConditionRepository
import jp.co.ixralia.fril.repository.BuildConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import location.LocationRepository
import locations.DeviceLocationRepository
import upload.MediaUploadRepository
import members.MemberRepository
import messages.MessageNotifier
import messages.MessageRepository
import messages.UnreadCountPreferenceSerializer
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import notices.NotificationSettingRepository
import app.geocoding.GeocodeRepository
import model.CampaignPopupState
import app.velnerio.VelneRioLoader
import app.velnerio.VelneRioSerializer
import preferences.AppSettings
import app.listing3.PhotoWalkthroughFlag
import app.listing3.InstallationState
import app.itemdetail.DefaultAddItemPreferences
import app.listing3.LocalServerConfig
import app.listing3.NotificationCursor
import repositories.AnnouncementRepository
import repositories.AppInfoRepository
import repositories.DeviceInfoProvider
import repositories.FavoriteCacheKeys
import repositories.FavoriteCacheMigration
import repositories.FavoriteCacheRepository
import repositories.FavoriteCacheSerializer
import repositories.FollowRepository
import repositories.ItemViewRepository
import repositories.LocalCacheRepository
import repositories.NoticeRepository
import repositories.PushTokenRepository
import app.report.repository.ReportRepository
import repositories.ResourceRepository
import repositories.TimeProvider
import routing.DeepLinkRepository
import scheme.FrilSchemeUriRouterRepository
import routing.EnvRouter
import app.deeplink.handler.EnvUriHandler
import datastore.EncryptedDataStore
import securestore.DefaultEncryptedDataStore
import selection.SelectionEvent
import settings.AppSettingsFile
import settings.AppSettingsKeys
import settings.AppSettingsMigration
import settings.AppSettingsRepository
import settings.AppSettingsSerializer
import registration.AuthSessionManager
import registration.InstallationIdRepository
import registration.InstallationIdLoader
import registration.InstallationKeys
import registration.InstallationIdUpdater
import registration.SettingsSerializer
import settings.SessionSettingsRepository
import app.paging.MutableValueSource
import sources.AccountSource
import app.brands.DropOldestEventChannel
import app.brands.StateHolder
import app.home.TimelineRepository
import trackers.DefaultActionTracker
import app.analytics.MeasurementProtocolTracker
import trackers.DefaultScreenTracker
import app.analytics.FirebaseAnalyticsLogger
import tracking.ActionTracker
import app.analytics.EventTracker
import analytics.Tracker
import analytics.Analytics
import analytics.KarteEventTracker
import analytics.KarteTracker
import app.analytics3.EventTracker as PlaybackEventTracker
import app.playback.PlaybackEventListener
import tracking.GoogleAnalyticsTracker
import tracking.ScreenTracker
import unread.UnreadCount
import unread.UnreadCountKeys
import user.GuestUserRegistryRepository
import settings.DrawerSelection
import user.UserAuthenticationStore
import app.listing3.UserId
import user.UserRegistry
import app.auth.AuthenticationRepository
import userdata.IdentificationAlertFile
import app.auth.EnableIdRequiredWithDialogListing
import app.auth.IdentityPrefsSerializer
import app.garravio.RequiredFieldKeys
import app.garravio.DefaultsReader
import androidx.datastore.dataStoreFile
import app.garravio.CarrierDefaultsSerializer
import app.auth.SharedPreferencesAuthenticationStorage
import userdata.UserPreferencesFile
import userdata.UserPreferencesRepository
import app.auth.UserPreferencesSerializer
import app.balance.banner.BalanceRepository
import mylist.repository.PointHistoryRepository
import app.balance.banner.CashDetailsRepository
import zone.ShippingRepository

/**
 * The constructor builds nothing itself. Every recipe runs only when its provider's get() is first
 * called, so fields need not be declared in dependency order: hostConfigProvider is id 2 but is
 * declared before ids 0 and 1. The ApplicationContextModule passed in is the one source of the
 * Context that recipes and companion methods read.
 */
class AppComponent(val applicationModule: ApplicationContextModule) : BaseReceiverComponent(),
    app.commentlist.CommentListEntryPoint {
    /**
     * Self-reference handed to ComponentProvider by serviceComponentBuilder(); it is the same
     * object as this.
     */
    val component: AppComponent = this
    /**
     * DoubleCheck locks on the first get(), keeps the value and returns it from then on, so
     * concurrent first calls still build one instance; every DoubleCheck field here is therefore a
     * singleton of this component. Id 2 reads the host settings out of BuildConfig.
     */
    val hostConfigProvider: Provider<HostEnv> =
        DoubleCheck.provider(SwitchingProvider<HostEnv>(this, 2))
    /**
     * Id 1 seeds the mutable server env from the dev and canary overrides saved in the
     * server_env_pref preferences file.
     */
    val serverEnvSourceProvider: Provider<MutableValueSource<ServerEnv>> =
        DoubleCheck.provider(SwitchingProvider<MutableValueSource<ServerEnv>>(this, 1))
    /**
     * Id 0 combines the id 1 source, a HostEnvStore over the id 2 host config, and
     * BuildConfigReader, so its first get() also creates ids 1 and 2.
     */
    val serverEnvRepositoryProvider: Provider<ServerEnvRepository> =
        DoubleCheck.provider(SwitchingProvider<ServerEnvRepository>(this, 0))
    /**
     * Id 5, the debug preferences store. DataStore rejects two active instances on one file in a
     * process, and the DoubleCheck wrapper is what keeps this and the other DataStore fields to
     * one instance each.
     */
    val debugPreferencesStoreProvider: Provider<DataStore<DebugPreferences>> =
        DoubleCheck.provider(SwitchingProvider<DataStore<DebugPreferences>>(this, 5))
    /**
     * Id 6 is the application-wide scope. The application (through injectApplication),
     * AuthComponentHolder and AppEventBus all receive this same object.
     */
    val coroutineScopeProvider: Provider<CoroutineScope> =
        DoubleCheck.provider(SwitchingProvider<CoroutineScope>(this, 6))
    val debugNetworkHookProvider: Provider<Interceptor> =
        DoubleCheck.provider(SwitchingProvider<Interceptor>(this, 4))
    /**
     * Id 8, the encrypted store, which the authentication storage of id 7 wraps.
     */
    val encryptedDataStoreProvider: Provider<EncryptedDataStore> =
        DoubleCheck.provider(SwitchingProvider<EncryptedDataStore>(this, 8))
    /**
     * Id 7 stores authentication data in the default shared preferences together with the
     * encrypted store, so it depends on id 8.
     */
    val userAuthenticationStoreProvider: Provider<UserAuthenticationStore> =
        DoubleCheck.provider(SwitchingProvider<UserAuthenticationStore>(this, 7))
    /**
     * Id 9, the authentication-state channel that the user registry of id 3 is built with.
     */
    val userRegistryEventSourceProvider: Provider<MutableValueSource<UserRegistry.AuthenticationState>> =
        DoubleCheck.provider(SwitchingProvider<MutableValueSource<UserRegistry.AuthenticationState>>(this, 9))
    /**
     * Id 3, the UserRegistry, is built as an AuthenticationRepository that pulls in ids 0, 4, 7
     * and 9. A first get() here can therefore create much of the graph.
     */
    val userRegistryProvider: Provider<UserRegistry> =
        DoubleCheck.provider(SwitchingProvider<UserRegistry>(this, 3))
    /**
     * Id 10, a MeasurementProtocolTracker on the application context.
     */
    val googleAnalyticsTrackerProvider: Provider<GoogleAnalyticsTracker> =
        DoubleCheck.provider(SwitchingProvider<GoogleAnalyticsTracker>(this, 10))
    /**
     * Id 11, an EventTracker. injectApplication's eventTracker and the CommentListEntryPoint
     * tracker override both return this one instance.
     */
    val firebaseTrackerProvider: Provider<Tracker> =
        DoubleCheck.provider(SwitchingProvider<Tracker>(this, 11))
    /**
     * Id 12 takes no constructor arguments. The application and callers of
     * getUriRouterRepositoryProvider share it.
     */
    val uriRouterRepositoryProvider: Provider<FrilSchemeUriRouterRepository> =
        DoubleCheck.provider(SwitchingProvider<FrilSchemeUriRouterRepository>(this, 12))
    /**
     * Id 14 comes from FirebaseAnalytics.getInstance for the application context. The library
     * keeps one instance per process, and caching here also saves repeating the lookup.
     */
    val firebaseAnalyticsProvider: Provider<FirebaseAnalytics> =
        DoubleCheck.provider(SwitchingProvider<FirebaseAnalytics>(this, 14))
    /**
     * Id 13 wraps the id 14 FirebaseAnalytics in a FirebaseAnalyticsLogger, so requesting it
     * creates id 14 first.
     */
    val ga4TrackerProvider: Provider<Analytics> =
        DoubleCheck.provider(SwitchingProvider<Analytics>(this, 13))
    /**
     * Id 15, a BannerRepository with no constructor arguments, handed to the application in
     * injectApplication.
     */
    val karteBannerRepositoryProvider: Provider<BannerRepository> =
        DoubleCheck.provider(SwitchingProvider<BannerRepository>(this, 15))
    /**
     * Id 16, the app settings store. On first read it takes over AppSettingsKeys.KEYS from the
     * default shared preferences.
     */
    val appSettingsStoreProvider: Provider<DataStore<AppSettings>> =
        DoubleCheck.provider(SwitchingProvider<DataStore<AppSettings>>(this, 16))

    // Not cached: every get() builds a new auth component builder.
    val authComponentBuilderProvider: SwitchingProvider<AuthComponentBuilder> =
        SwitchingProvider(this, 18)
    /**
     * Id 17, the holder of the sign-in session. It receives the uncached builder field above
     * rather than a built builder, so each time it asks it can build a fresh session.
     */
    val authComponentProvider: Provider<AuthComponentHolder> =
        DoubleCheck.provider(SwitchingProvider<AuthComponentHolder>(this, 17))
    /**
     * Id 19, a FileUserCache bound to the cached user registry of id 3.
     */
    val userCacheProvider: Provider<UserCache> =
        DoubleCheck.provider(SwitchingProvider<UserCache>(this, 19))
    /**
     * Id 20, the DefaultActionTracker. Its first get() reaches the session graph through
     * getUserModel() and provideFavoriteRepository. The cached tracker is built with the objects
     * of whichever session the holder serves at that moment.
     */
    val actionTrackerProvider: Provider<ActionTracker> =
        DoubleCheck.provider(SwitchingProvider<ActionTracker>(this, 20))
    /**
     * Id 21, an AppEventBus on the id 6 scope. busEventRepository() hands out this same bus.
     */
    val appEventBusProvider: Provider<AppEventBus> =
        DoubleCheck.provider(SwitchingProvider<AppEventBus>(this, 21))
    /**
     * Id 22, the user preferences store, which has no migration.
     */
    val userPreferencesStoreProvider: Provider<DataStore<UserId>> =
        DoubleCheck.provider(SwitchingProvider<DataStore<UserId>>(this, 22))
    /**
     * Id 23, the installation state store. It migrates InstallationKeys.KEYS out of the default
     * shared preferences.
     */
    val installationSettingsStoreProvider: Provider<DataStore<InstallationState>> =
        DoubleCheck.provider(SwitchingProvider<DataStore<InstallationState>>(this, 23))
    /**
     * Id 24, the messaging API. It is created once from a Retrofit client built with null where
     * getSearchComponent passes the account id.
     */
    val messagingApiProvider: Provider<FrilApi> =
        DoubleCheck.provider(SwitchingProvider<FrilApi>(this, 24))
    /**
     * Id 25, the media API, built the same way as id 24 and also cached.
     */
    val mediaApiProvider: Provider<MediaApi> =
        DoubleCheck.provider(SwitchingProvider<MediaApi>(this, 25))
    /**
     * Id 26, the unread-count cursor store. It migrates UnreadCountKeys.KEYS from the default
     * shared preferences.
     */
    val unreadCountPreferenceStoreProvider: Provider<DataStore<NotificationCursor>> =
        DoubleCheck.provider(SwitchingProvider<DataStore<NotificationCursor>>(this, 26))
    /**
     * Id 27 starts at null. Every repository from createUnreadCountRepository is given this same
     * holder.
     */
    val unreadCountSourceProvider: Provider<MutableValueSource<UnreadCount?>> =
        DoubleCheck.provider(SwitchingProvider<MutableValueSource<UnreadCount?>>(this, 27))
    /**
     * Id 28 starts at 0. Every MessageRepository from createMessageRepository is given this same
     * holder.
     */
    val messageCountSourceProvider: Provider<MutableValueSource<Int>> =
        DoubleCheck.provider(SwitchingProvider<MutableValueSource<Int>>(this, 28))
    /**
     * Id 29 starts holding TimelineFlag(true).
     */
    val timelineFlagSourceProvider: Provider<MutableValueSource<TimelineFlag>> =
        DoubleCheck.provider(SwitchingProvider<MutableValueSource<TimelineFlag>>(this, 29))
    /**
     * Id 30, the LocalServerConfig store, which uses a ProtoSerializer and has no migration.
     */
    val rootDevicePreferenceStoreProvider: Provider<DataStore<LocalServerConfig>> =
        DoubleCheck.provider(SwitchingProvider<DataStore<LocalServerConfig>>(this, 30))
    /**
     * Id 32 is the raw search history store. Id 31 wraps it, so requesting the wrapper creates
     * this store first.
     */
    val searchHistoryDataStoreProvider: Provider<DataStore<List<SearchCondition>>> =
        DoubleCheck.provider(SwitchingProvider<DataStore<List<SearchCondition>>>(this, 32))
    /**
     * Id 31, a SearchHistoryRepository over the id 32 store.
     */
    val searchHistoryStoreProvider: Provider<SearchHistoryStore> =
        DoubleCheck.provider(SwitchingProvider<SearchHistoryStore>(this, 31))
    /**
     * Id 33, the guest draft store. It migrates from the guest_draft preferences file and then
     * runs GuestDraftHandler.
     */
    val guestDraftStoreProvider: Provider<DataStore<GuestDraft>> =
        DoubleCheck.provider(SwitchingProvider<DataStore<GuestDraft>>(this, 33))
    /**
     * Id 34, the local drafts store. It migrates from the local_drafts preferences file and then
     * runs LocalDraftsMigration.
     */
    val localDraftsStoreProvider: Provider<DataStore<LocalDrafts>> =
        DoubleCheck.provider(SwitchingProvider<DataStore<LocalDrafts>>(this, 34))
    /**
     * Id 35, the favorite cache store. Only createFavoriteCacheRepository reads it here.
     */
    val favoriteCacheStoreProvider: Provider<DataStore<FavoriteCache>> =
        DoubleCheck.provider(SwitchingProvider<DataStore<FavoriteCache>>(this, 35))
    /**
     * Id 36, the browsing history store, used by createBrowsingHistoryRepository.
     */
    val browsingHistoryStoreProvider: Provider<DataStore<BrowsingHistory>> =
        DoubleCheck.provider(SwitchingProvider<DataStore<BrowsingHistory>>(this, 36))
    /**
     * Id 37, the campaign popup state store.
     */
    val popupHistoryStoreProvider: Provider<DataStore<CampaignPopupState>> =
        DoubleCheck.provider(SwitchingProvider<DataStore<CampaignPopupState>>(this, 37))
    /**
     * Id 38, a GeocodeRepository on the application context.
     */
    val placeRepositoryProvider: Provider<GeocodeRepository> =
        DoubleCheck.provider(SwitchingProvider<GeocodeRepository>(this, 38))
    /**
     * Id 39 is supplied by DisplaySettingsStoreProvider.provide. The DoubleCheck wrapper keeps it
     * to one store per component.
     */
    val displaySettingsStoreProvider: Provider<DataStore<PhotoWalkthroughFlag>> =
        DoubleCheck.provider(SwitchingProvider<DataStore<PhotoWalkthroughFlag>>(this, 39))
    /**
     * Id 40, a DropOldestEventChannel of SelectionEvent, the same kind of channel as id 9.
     */
    val selectionEventSourceProvider: Provider<MutableValueSource<SelectionEvent>> =
        DoubleCheck.provider(SwitchingProvider<MutableValueSource<SelectionEvent>>(this, 40))
    /**
     * Id 41, the identification alert store, typed DataStore<DrawerSelection>. It migrates one
     * seen-flag key.
     */
    val identificationAlertStoreProvider: Provider<DataStore<DrawerSelection>> =
        DoubleCheck.provider(SwitchingProvider<DataStore<DrawerSelection>>(this, 41))
    /**
     * Id 42, a DefaultScreenTracker with no constructor arguments.
     */
    val screenTrackerProvider: Provider<ScreenTracker> =
        DoubleCheck.provider(SwitchingProvider<ScreenTracker>(this, 42))
    /**
     * Id 43, a DeviceLocationRepository on the application context.
     */
    val locationRepositoryProvider: Provider<LocationRepository> =
        DoubleCheck.provider(SwitchingProvider<LocationRepository>(this, 43))
    /**
     * Id 44, the add-item defaults, kept in default_add_item.pb.
     */
    val listingPreferencesStoreProvider: Provider<DataStore<DefaultAddItemPreferences>> =
        DoubleCheck.provider(SwitchingProvider<DataStore<DefaultAddItemPreferences>>(this, 44))
    /**
     * Id 45, built with no constructor arguments.
     */
    val karteTrackerProvider: Provider<KarteTracker> =
        DoubleCheck.provider(SwitchingProvider<KarteTracker>(this, 45))
    /**
     * Id 46, playback event tracking built with the cached user registry of id 3.
     */
    val playbackEventListenerProvider: Provider<PlaybackEventListener> =
        DoubleCheck.provider(SwitchingProvider<PlaybackEventListener>(this, 46))
    /** The photo walkthrough's settings store: one instance per process for its file. */
    val dataStoreProvider: Provider<DataStore<WalkthroughSettings>> =
        DoubleCheck.provider(SwitchingProvider<DataStore<WalkthroughSettings>>(this, 47))

    /** The user's stored authentication settings (authentication_settings.pb), read by the user repository. */
    val authenticationStore: DataStore<app.auth.AuthenticationEvent> by lazy {
        // This runs once, on the first read of authenticationStore. Kotlin's default lazy is
        // synchronized, so concurrent first reads still open a single DataStore on the file.
        // dataStoreFile places the name under the app's files/datastore directory.
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        DataStoreFactory.create(app.auth.AuthenticationSettingsSerializer) { context.dataStoreFile("authentication_settings.pb") }
    }

    /**
     * Where the registration flow goes next (registration_route.pb), one store per process. The
     * route and retained URI kept in the default shared preferences move into it on first read.
     */
    val registrationRouteStore: DataStore<app.listing3.RouteSettings> by lazy {
        // Runs once on first read, like authenticationStore, so registration_route.pb never gets a
        // second DataStore.
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        // Ids 16, 23, 26, 35, 36, 41 and 44 also migrate from this default preferences file. Each
        // migration removes its keys once it has copied them, so a key listed in two key sets
        // would reach only the store that is read first.
        val preferencesName = android.preference.PreferenceManager.getDefaultSharedPreferencesName(context)
        val migration = registration.RegistrationPreferencesUpdater()
        val keys = registration.RegistrationPreferenceKeys.reservedKeys
        // The cast of context to BaseApplication throws ClassCastException if the application
        // object is some other Application class.
        DataStoreFactory.create(
            serializer = registration.RegistrationSettingsSerializer,
            migrations = listOf(SharedPreferencesMigration(context, preferencesName, keys, migrate = migration)),
            produceFile = registration.RegistrationRouteLoader(context as BaseApplication)
        )
    }

    /**
     * The like states that every screen's PostLikeTracker publishes: one for the app, so a like made on one screen
     * reaches the lists of the others; as events, so a list made later (after a logout too) is not given an old one.
     */
    val postLikeItemSource: MutableValueSource<sell.PostLikeItem?> by lazy { DropOldestEventChannel<sell.PostLikeItem>() }

    /** The cash-back campaign configs, shared by their readers; null until a fetch succeeds. */
    val cashBackRepository: app.cashback.CashBackRepository by lazy {
        // On first read this builds one ApiService from getSearchComponent(), so the repository
        // keeps the account id that was current at that moment.
        app.cashback.CashBackRepository(StateHolder(null), getSearchComponent())
    }

    /**
     * The holder of id 17 is resolved first. Hilt's EntryPoints.get takes the component that the
     * holder manages and casts it to AuthEntryPoint, so the repository belongs to whichever
     * session the holder serves at call time. checkNotNullFromProvides throws NullPointerException
     * if the entry point returns null.
     */
    fun getAuthRepository(): GuestUserRegistryRepository {
        val provider = authComponentProvider.get()
        val authRepository =
            EntryPoints.get(provider, AuthEntryPoint::class.java).authRepository()
        Preconditions.checkNotNullFromProvides(authRepository)
        return authRepository
    }

    /**
     * Follows the same path as getAuthRepository, for the UserModel. Id 20, createFollowRepository
     * and provideUserModel all reach the session through this method.
     */
    fun getUserModel(): UserModel {
        val provider = authComponentProvider.get()
        val userModel = EntryPoints.get(provider, AuthEntryPoint::class.java).userModel()
        Preconditions.checkNotNullFromProvides(userModel)
        return userModel
    }

    // The comment list's entry point (CommentListEntryPoint).
    override fun userRegistry(): UserRegistry = userRegistryProvider.get()
    /**
     * Not cached: each call gets a new client from getSearchComponent().
     */
    override fun apiService(): ApiService = getSearchComponent()
    override fun playbackEventListener(): PlaybackEventListener = playbackEventListenerProvider.get()
    /**
     * Returns the id 11 EventTracker, the same object that injectApplication stores as
     * eventTracker.
     */
    override fun karteTracker(): Tracker = firebaseTrackerProvider.get()
    /**
     * Returns the id 13 FirebaseAnalyticsLogger.
     */
    override fun ga4Tracker(): analytics.Analytics = ga4TrackerProvider.get()
    /**
     * Each call builds a new formatter. The bank repository and category source come from the
     * session component the holder serves at that moment. SellingFeeFetcher gets its own new
     * ApiService. The context is cast to BaseApplication.
     */
    override fun ga4ParamsGenerator(): analytics.EventFormatter {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        val session = EntryPoints.get(authComponentProvider.get(), auth.AuthComponent::class.java)
        return app.analytics.ItemAttributeFormatter(context as BaseApplication, session.getBankRepository(),
            session.getCategoryDataSource(), app.garravio.SellingFeeFetcher(getSearchComponent()))
    }
    /**
     * The sink is the cached id 21 AppEventBus, so events sent here go to the same bus as every
     * other user of that provider.
     */
    override fun busEventRepository(): editevents.EventSink = appEventBusProvider.get()

    /**
     * Each call returns a new builder of the activity side of the graph (ActivityGraph).
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
        return ActivityGraph.RetainedBuilder()
    }

    /**
     * Returns a new ApiService on every call. ApiClientFactory.createService builds it from the
     * server env repository (id 0), the debug network hook (id 4) and userRegistry.accountId as
     * read at call time. A repository made through the companion keeps the client it was given, so
     * one made before a sign-in keeps that earlier account id. Ids 24 and 25 pass null for this
     * argument instead and are cached.
     */
    fun getSearchComponent(): ApiService {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        val serverEnvRepository = serverEnvRepositoryProvider.get()
        val userRegistry = userRegistryProvider.get()
        val debugNetworkHook = debugNetworkHookProvider.get()
        val apiService = ApiClientFactory.createService(
            serverEnvRepository,
            debugNetworkHook,
            context,
            userRegistry.accountId
        )
        Preconditions.checkNotNullFromProvides(apiService)
        return apiService
    }

    /**
     * Assigns cached singletons to the application's fields, building each on first use. Following
     * dependencies (0 needs 1 and 2; 3 needs 4, 7, 0 and 9; 4 needs 5 and 6; 7 needs 8; 13 needs
     * 14), one call here creates every id from 0 through 15.
     */
    override fun injectApplication(application: FrilApplication) {
        application.serverEnvRepository = serverEnvRepositoryProvider.get()
        application.userRegistry = userRegistryProvider.get()
        application.googleAnalyticsTracker = googleAnalyticsTrackerProvider.get()
        createRouteHandler()
        application.eventTracker = firebaseTrackerProvider.get()
        application.encryptedDataStore = encryptedDataStoreProvider.get()
        application.userAuthenticationStore = userAuthenticationStoreProvider.get()
        application.applicationScope = coroutineScopeProvider.get()
        application.frilSchemeUriRouterRepository = uriRouterRepositoryProvider.get()
        application.ga4Tracker = ga4TrackerProvider.get()
        application.karteBannerRepository = karteBannerRepositoryProvider.get()
    }

    /**
     * Builds a new AuthSessionManager from the context and the id 0 repository on each call;
     * nothing is cached.
     */
    fun createRouteHandler(): AuthSessionManager {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        val serverEnvRepository = serverEnvRepositoryProvider.get()
        return AuthSessionManager(context, serverEnvRepository)
    }

    /**
     * Hilt reads this set as its fragment getContext flag. The empty set binds no value for it.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
        return ImmutableSet.of()
    }

    /**
     * Each call builds a new InstallationIdRepository with its own ServiceFactory. It shares the
     * cached installation store (id 23), user registry (id 3) and server env repository (id 0).
     */
    fun createEnvStore(): InstallationIdRepository {
        val installationSettingsStore = installationSettingsStoreProvider.get()
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        val debugNetworkHook = debugNetworkHookProvider.get()
        val serviceFactory = ServiceFactory(context, debugNetworkHook)
        val userRegistry = userRegistryProvider.get()
        val serverEnvRepository = serverEnvRepositoryProvider.get()
        return InstallationIdRepository(installationSettingsStore, serviceFactory, userRegistry, serverEnvRepository)
    }

    /**
     * Returns a new builder on every call, each bound to this component.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder {
        return ComponentProvider(component)
    }

    /**
     * One Provider class serves all the recipes of this component, and id picks the recipe in
     * get(). It holds nothing besides the component and the id, so a bare instance, as in
     * authComponentBuilderProvider, builds anew on each get(). Caching comes only from the
     * DoubleCheck wrapper.
     */
    class SwitchingProvider<T>(val component: AppComponent, val id: Int) : Provider<T> {

        /**
         * The when produces Any, and the cast to T is unchecked because of erasure. If a field
         * pairs an id with the wrong type, the ClassCastException shows up where the caller uses
         * the value, not here. If a recipe reached its own cached provider again, DoubleCheck
         * would throw IllegalStateException on the differing recursive result.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val appComponent = component
            val providerId = id
            // Ids 0 to 47 each map to one recipe. Any other id throws AssertionError carrying that
            // id.
            return when (providerId) {
                0 -> {
                    val serverEnvSource = appComponent.serverEnvSourceProvider.get()
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val hostConfig = appComponent.hostConfigProvider.get()
                    // This builds a new HostEnvStore from the cached host config, separate from
                    // the one built in id 1.
                    val serverEnvStore = HostEnvStore(context, hostConfig)
                    val hostEnvRepository = BuildConfigReader
                    ServerEnvRepository(serverEnvSource, serverEnvStore, hostEnvRepository)
                }

                1 -> {
                    val hostEnvRepository = BuildConfigReader
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val hostConfig = appComponent.hostConfigProvider.get()
                    val serverEnvStore = HostEnvStore(context, hostConfig)
                    // Both dev and canary overrides come from the "server_env_pref" file in
                    // private mode. A missing key or a stored null becomes the empty string,
                    // so ServerEnv always receives non-null values.
                    val devServerEnv = context.getSharedPreferences("server_env_pref", Context.MODE_PRIVATE)
                        .getString("DevServerEnv", "") ?: ""
                    val canaryServerEnv = context.getSharedPreferences("server_env_pref", Context.MODE_PRIVATE)
                        .getString("CanaryServerEnv", "") ?: ""
                    // The arguments are in the order dev, host config, canary. For example, if
                    // only CanaryServerEnv was saved, with some value c, the result is
                    // ServerEnv("", hostConfig, c).
                    val serverEnv = ServerEnv(devServerEnv, hostConfig, canaryServerEnv)
                    // Held in a StateHolder so later changes to the server env are seen by
                    // everything that shares this cached source, including the server env
                    // repository (id 0).
                    StateHolder(serverEnv)
                }

                2 -> {
                    // Only the exact, case-sensitive string "production" selects Production. Any
                    // other value, including "Production" with a capital P, falls to Staging.
                    val hostType = if ("production" == BuildConfig.HOST_TYPE) HostType.Production
                    else HostType.Staging
                    // Locale.ROOT keeps the prefix the same on every device. Staging becomes
                    // STAGING, whereas a Turkish default locale would turn the i into a dotted İ
                    // and every prefixed field lookup would miss.
                    val prefix = hostType.name.uppercase(Locale.ROOT)
                    // Each as String throws if the value found is null or not a String. A missing
                    // field therefore fails on the first get() of id 2, not later.
                    val apiBaseUrl = BuildConfigReader.getBuildConfigField(prefix, "API_BASE_URL") as String
                    val webviewBaseUrl = BuildConfigReader.getBuildConfigField(prefix, "WEBVIEW_BASE_URL") as String
                    val webBaseUrl = BuildConfigReader.getBuildConfigField(prefix, "WEB_BASE_URL") as String
                    val faqBaseUrl = BuildConfigReader.getBuildConfigField(prefix, "FAQ_BASE_URL") as String
                    val rakumaRakutenBaseUrl = BuildConfigReader.getBuildConfigField(prefix, "RAKUMA_RAKUTEN_BASE_URL") as String
                    val sanchokuUrl = BuildConfigReader.getBuildConfigField(prefix, "SANCHOKU_URL") as String
                    val inquiryEmail = BuildConfigReader.getBuildConfigField(prefix, "INQUIRY_EMAIL") as String
                    val rakutenPointDeepLinkAppKey =
                        BuildConfigReader.getBuildConfigField(prefix, "RAKUTEN_POINT_DEEP_LINK_APP_KEY") as String
                    val idSdkServiceUrl = BuildConfigReader.getBuildConfigField(prefix, "ID_SDK_SERVICE_URL") as String
                    // The client id and the service are read from BuildConfig by reflection
                    // without the host prefix, so both host types get the same two values.
                    // getDeclaredField throws NoSuchFieldException if the field is absent, and
                    // get(null) reads it as a static field.
                    val idSdkClientId =
                        BuildConfig::class.java.getDeclaredField("ID_SDK_CLIENT_ID").get(null) as String
                    val idSdkBaseUrl = BuildConfigReader.getBuildConfigField(prefix, "ID_SDK_BASE_URL") as String
                    val idSdkService =
                        BuildConfig::class.java.getDeclaredField("ID_SDK_SERVICE").get(null) as String
                    val idSdkScopes = BuildConfigReader.getBuildConfigField(prefix, "ID_SDK_SCOPES") as String
                    val idSdkRaeScopes = BuildConfigReader.getBuildConfigField(prefix, "ID_SDK_RAE_SCOPES") as String
                    // Plural locals feed singular parameters: idSdkScopes goes to idSdkScope and
                    // idSdkRaeScopes to idSdkRaeScope.
                    HostEnv(
                        hostType = hostType, apiBaseUrl = apiBaseUrl, webviewBaseUrl = webviewBaseUrl,
                        webBaseUrl = webBaseUrl, faqBaseUrl = faqBaseUrl,
                        rakumaRakutenBaseUrl = rakumaRakutenBaseUrl, sanchokuUrl = sanchokuUrl,
                        inquiryEmail = inquiryEmail, rakutenPointDeepLinkAppKey = rakutenPointDeepLinkAppKey,
                        idSdkServiceUrl = idSdkServiceUrl, idSdkClientId = idSdkClientId,
                        idSdkBaseUrl = idSdkBaseUrl, idSdkService = idSdkService,
                        idSdkScope = idSdkScopes, idSdkRaeScope = idSdkRaeScopes,
                    )
                }

                3 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    // This ServiceFactory belongs only to the registry; createEnvStore builds a
                    // separate one.
                    val debugNetworkHook = appComponent.debugNetworkHookProvider.get()
                    val serviceFactory = ServiceFactory(context, debugNetworkHook)
                    val userAuthenticationStore = appComponent.userAuthenticationStoreProvider.get()
                    val serverEnvRepository = appComponent.serverEnvRepositoryProvider.get()
                    val userRegistryEvents = appComponent.userRegistryEventSourceProvider.get()
                    // This value is cached as the UserRegistry, so every request for a user
                    // registry in this component gets this AuthenticationRepository.
                    AuthenticationRepository(serviceFactory, userAuthenticationStore, serverEnvRepository, userRegistryEvents)
                }

                4 -> {
                    val debugPreferencesStore = appComponent.debugPreferencesStoreProvider.get()
                    val coroutineScope = appComponent.coroutineScopeProvider.get()
                    null
                }

                5 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    // Debug preferences get their own file and no migration.
                    DataStoreFactory.create(
                        serializer = PathSettingsSerializer,
                        produceFile = DebugPreferencesFile(context)
                    )
                }

                // With SupervisorJob, a failing child coroutine does not cancel the scope or its
                // sibling coroutines. Dispatchers.Default is the shared pool meant for CPU-bound
                // work.
                6 -> CoroutineScope(SupervisorJob() + Dispatchers.Default)

                7 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val encryptedDataStore = appComponent.encryptedDataStoreProvider.get()
                    // Reads the app's default shared preferences, the same file the settings
                    // migrations take their keys from.
                    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    SharedPreferencesAuthenticationStorage(preferences, encryptedDataStore)
                }

                8 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    DefaultEncryptedDataStore(context)
                }

                // DropOldestEventChannel takes no initial value, unlike StateHolder, so subscribers see only
                // events published after they subscribe.
                9 -> DropOldestEventChannel<UserRegistry.AuthenticationState>()

                10 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    MeasurementProtocolTracker(context)
                }

                11 -> EventTracker()

                12 -> FrilSchemeUriRouterRepository()

                13 -> {
                    val analytics = appComponent.firebaseAnalyticsProvider.get()
                    FirebaseAnalyticsLogger(analytics)
                }

                14 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val instance = FirebaseAnalytics.getInstance(context)
                    Preconditions.checkNotNullFromProvides(instance)
                    instance
                }

                15 -> BannerRepository()

                16 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val serializer = AppSettingsSerializer
                    val preferencesName = android.preference.PreferenceManager.getDefaultSharedPreferencesName(context)
                    val migration = AppSettingsMigration()
                    val keys = AppSettingsKeys.KEYS
                    // On first read, the migration copies AppSettingsKeys.KEYS from the default
                    // preferences through AppSettingsMigration and then deletes those keys. Later
                    // reads find nothing to migrate.
                    DataStoreFactory.create(
                        serializer = serializer,
                        migrations = listOf(SharedPreferencesMigration(context, preferencesName, keys, migrate = migration)),
                        produceFile = AppSettingsFile(context)
                    )
                }

                17 -> {
                    val userRegistry = appComponent.userRegistryProvider.get()
                    val authComponentBuilderProvider = appComponent.authComponentBuilderProvider
                    val coroutineScope = appComponent.coroutineScopeProvider.get()
                    // The holder shares the id 6 scope with the application and the event bus, and
                    // it uses the id 3 registry.
                    AuthComponentHolder(userRegistry, authComponentBuilderProvider, coroutineScope)
                }

                // Not wrapped in DoubleCheck, so each get() returns a new AuthComponentBuilder
                // bound to this component.
                18 -> AuthComponentBuilder(appComponent)

                19 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val userRegistry = appComponent.userRegistryProvider.get()
                    FileUserCache(context, userRegistry)
                }

                20 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    // Both this call and the next reach into the session graph through the holder
                    // of id 17. The first request of id 20 therefore also creates the holder and
                    // the user registry.
                    val userModel = appComponent.getUserModel()
                    val favoriteRepository = provideFavoriteRepository(appComponent)
                    val apiService = appComponent.getSearchComponent()
                    // The ItemViewRepository is new here and wraps its own ApiService; only this
                    // tracker holds it.
                    val itemViewRepository = ItemViewRepository(apiService)
                    DefaultActionTracker(context, userModel, favoriteRepository, itemViewRepository)
                }

                21 -> {
                    val coroutineScope = appComponent.coroutineScopeProvider.get()
                    AppEventBus(coroutineScope)
                }

                22 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    DataStoreFactory.create(
                        serializer = UserPreferencesSerializer(),
                        produceFile = UserPreferencesFile(context)
                    )
                }

                23 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val serializer = SettingsSerializer
                    val preferencesName = android.preference.PreferenceManager.getDefaultSharedPreferencesName(context)
                    // The lambda adapts InstallationIdUpdater to the migrate signature. Each
                    // migration run gets a new updater, given the preferences view and the current
                    // state.
                    val migration: suspend (androidx.datastore.migrations.SharedPreferencesView, InstallationState) -> InstallationState =
                        { view, settings -> InstallationIdUpdater(view, settings).update() }
                    val keys = InstallationKeys.KEYS
                    // The produceFile cast to BaseApplication follows the same rule as the
                    // registration store: it throws ClassCastException for any other Application
                    // class. Ids 37, 46 and 47 cast the same way.
                    DataStoreFactory.create(
                        serializer = serializer,
                        migrations = listOf(SharedPreferencesMigration(context, preferencesName, keys, migrate = migration)),
                        produceFile = InstallationIdLoader(context as BaseApplication)
                    )
                }

                24 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val serverEnvRepository = appComponent.serverEnvRepositoryProvider.get()
                    val debugNetworkHook = appComponent.debugNetworkHookProvider.get()
                    // The final null is where getSearchComponent passes the account id. Because
                    // the result is cached, this client is not rebuilt when the account changes.
                    val messagingApi = ApiClientFactory.buildRetrofit(serverEnvRepository, debugNetworkHook, context, null)
                        .create(FrilApi::class.java)
                    Preconditions.checkNotNullFromProvides(messagingApi)
                    messagingApi
                }

                25 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val serverEnvRepository = appComponent.serverEnvRepositoryProvider.get()
                    val debugNetworkHook = appComponent.debugNetworkHookProvider.get()
                    val mediaApi = ApiClientFactory.buildRetrofit(serverEnvRepository, debugNetworkHook, context, null)
                        .create(MediaApi::class.java)
                    Preconditions.checkNotNullFromProvides(mediaApi)
                    mediaApi
                }

                26 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val unreadCountPreferenceSerializer = UnreadCountPreferenceSerializer()
                    val preferencesName = android.preference.PreferenceManager.getDefaultSharedPreferencesName(context)
                    val keys = UnreadCountKeys.KEYS
                    val migration: suspend (androidx.datastore.migrations.SharedPreferencesView, NotificationCursor) -> NotificationCursor =
                        { view, cursor -> buildProfileUpdate(view, cursor) }
                    DataStoreFactory.create(
                        serializer = unreadCountPreferenceSerializer,
                        migrations = listOf(SharedPreferencesMigration(context, preferencesName, keys, migrate = migration)),
                        produceFile = UnreadCountFile(context)
                    )
                }

                27 -> StateHolder<UnreadCount?>(null)

                28 -> {
                    val initialCount = 0
                    StateHolder(initialCount)
                }

                29 -> {
                    val timelineFlag = TimelineFlag(true)
                    StateHolder(timelineFlag)
                }

                30 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val rootDevicePreferenceSerializer = ProtoSerializer()
                    DataStoreFactory.create(
                        serializer = rootDevicePreferenceSerializer,
                        produceFile = RootDevicePreferenceFile(context)
                    )
                }

                31 -> {
                    val searchHistoryDataStore = appComponent.searchHistoryDataStoreProvider.get()
                    SearchHistoryRepository(searchHistoryDataStore)
                }

                32 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    // The migration is app.history.SearchHistoryStore, which is a different class
                    // from the app.search.SearchHistoryStore type of searchHistoryStoreProvider.
                    // The qualified name is what selects it here.
                    DataStoreFactory.create(
                        serializer = HistorySerializer,
                        migrations = listOf(app.history.SearchHistoryStore(context)),
                        produceFile = app.history.SearchHistoryProvider(context)
                    )
                }

                33 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val serializer = DraftSerializer
                    val migration = GuestDraftRestorer()
                    val keys = GuestDraftKeys.KEYS
                    // DataStore runs migrations in list order, each on the output of the one
                    // before, so GuestDraftHandler sees what the shared-preferences step produced.
                    // This step reads the guest_draft preferences file, not the default one.
                    DataStoreFactory.create(
                        serializer = serializer,
                        migrations = listOf(
                            SharedPreferencesMigration(context, "guest_draft", keys, migrate = migration),
                            GuestDraftHandler()
                        ),
                        produceFile = GuestDraftFile(context)
                    )
                }

                34 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val serializer = LocalDraftsSerializer
                    val migration = OldDraftsMigration
                    val keys = LocalDraftsKeys.KEYS
                    // Same layout as id 33 but with the local_drafts preferences file.
                    // OldDraftsMigration is passed without being constructed.
                    DataStoreFactory.create(
                        serializer = serializer,
                        migrations = listOf(
                            SharedPreferencesMigration(context, "local_drafts", keys, migrate = migration),
                            LocalDraftsMigration()
                        ),
                        produceFile = LocalDraftsFile(context)
                    )
                }

                35 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val serializer = FavoriteCacheSerializer
                    val preferencesName = android.preference.PreferenceManager.getDefaultSharedPreferencesName(context)
                    val migration = FavoriteCacheMigration()
                    val keys = FavoriteCacheKeys.KEYS
                    DataStoreFactory.create(
                        serializer = serializer,
                        migrations = listOf(SharedPreferencesMigration(context, preferencesName, keys, migrate = migration)),
                        produceFile = SharedFileProducer(1, context)
                    )
                }

                36 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val serializer = BrowsingHistorySerializer
                    val preferencesName = android.preference.PreferenceManager.getDefaultSharedPreferencesName(context)
                    val migration = BrowsingHistoryMigration()
                    val keys = BrowsingHistoryKeys.KEYS
                    DataStoreFactory.create(
                        serializer = serializer,
                        migrations = listOf(SharedPreferencesMigration(context, preferencesName, keys, migrate = migration)),
                        produceFile = BrowsingHistoryFile(context)
                    )
                }

                37 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    // There is no migration. When the file is missing, the store starts from
                    // VelneRioSerializer's default value.
                    DataStoreFactory.create(
                        serializer = VelneRioSerializer,
                        produceFile = VelneRioLoader(context as BaseApplication)
                    )
                }

                38 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    GeocodeRepository(context)
                }

                39 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    DisplaySettingsStoreProvider.provide(context)
                }

                40 -> DropOldestEventChannel<SelectionEvent>()

                41 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val serializer = IdentityPrefsSerializer
                    val preferencesName = android.preference.PreferenceManager.getDefaultSharedPreferencesName(context)
                    // Only this one key moves from the default preferences into the identification
                    // alert store.
                    val keys = setOf("identification_required_alert_alert_seen")
                    val migration = EnableIdRequiredWithDialogListing()
                    DataStoreFactory.create(
                        serializer = serializer,
                        migrations = listOf(SharedPreferencesMigration(context, preferencesName, keys, migrate = migration)),
                        produceFile = IdentificationAlertFile(context)
                    )
                }

                42 -> DefaultScreenTracker()

                43 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    DeviceLocationRepository(context)
                }

                44 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val serializer = CarrierDefaultsSerializer
                    val preferencesName = android.preference.PreferenceManager.getDefaultSharedPreferencesName(context)
                    val migration: suspend (androidx.datastore.migrations.SharedPreferencesView, DefaultAddItemPreferences) -> DefaultAddItemPreferences =
                        { view, preferences -> DefaultsReader().read(view, preferences) }
                    val keys = RequiredFieldKeys.requiredKeys
                    // The file is named inline with dataStoreFile rather than through a file
                    // class, so it lands at files/datastore/default_add_item.pb.
                    DataStoreFactory.create(
                        serializer = serializer,
                        migrations = listOf(SharedPreferencesMigration(context, preferencesName, keys, migrate = migration)),
                        produceFile = { context.dataStoreFile("default_add_item.pb") }
                    )
                }

                45 -> KarteEventTracker()

                46 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    // The tracker gets the cached user registry of id 3, and the context cast
                    // follows the same BaseApplication rule as id 23.
                    PlaybackEventTracker(context as BaseApplication, appComponent.userRegistryProvider.get())
                }

                47 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
                    Preconditions.checkNotNullFromProvides(context)
                    AppContextModule.provideAppStore(context as BaseApplication)
                }

                else -> throw AssertionError(providerId)
            } as T
        }
    }

    /**
     * Helpers that take the component as an explicit argument. The create* functions return a new
     * object on each call. The get*Provider functions return cached providers, so callers can put
     * off get(). The provide* functions pass the id 17 holder on, or call getUserModel.
     */
    companion object {
        @JvmStatic
        fun createBrowsingHistoryRepository(appComponent: AppComponent): BrowsingHistoryRepository {
            // Each call makes a new repository around a new ApiService. All of them share the
            // cached browsing history store of id 36.
            return BrowsingHistoryRepository(
                appComponent.getSearchComponent(),
                appComponent.browsingHistoryStoreProvider.get()
            )
        }

        @JvmStatic
        internal fun createSearchSuggestionRepository(appComponent: AppComponent): SuggestRepository {
            // Each call builds a new SuggestRepository around a new ApiService.
            return SuggestRepository(appComponent.getSearchComponent())
        }

        @JvmStatic
        fun createFavoriteCacheRepository(appComponent: AppComponent): FavoriteCacheRepository {
            // Repositories made here all write through the one id 35 DataStore, so they see the
            // same favorite cache data.
            return FavoriteCacheRepository(appComponent.favoriteCacheStoreProvider.get())
        }

        @JvmStatic
        fun createDraftApiRepository(appComponent: AppComponent): DraftRepository {
            return DraftRepository(appComponent.getSearchComponent())
        }

        @JvmStatic
        fun createGuestDraftRepository(appComponent: AppComponent): DraftRepository2 {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
            Preconditions.checkNotNullFromProvides(context)
            // Shares the cached guest draft store of id 33, so each DraftRepository2 works on the
            // same draft data.
            val guestDraftStore = appComponent.guestDraftStoreProvider.get()
            return DraftRepository2(context, guestDraftStore)
        }

        @JvmStatic
        fun createMessageRepository(appComponent: AppComponent): MessageRepository {
            // The auth repository comes from the session the holder serves now. The messaging API
            // (id 24) and the count holder (id 28) are cached, while MessageNotifier is new for
            // each repository. For example, two repositories made here are given the same holder,
            // which starts at 0.
            val authRepository = appComponent.getAuthRepository()
            val messagingApi = appComponent.messagingApiProvider.get()
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
            Preconditions.checkNotNullFromProvides(context)
            val messageNotifier = MessageNotifier(context)
            val messageCountSource = appComponent.messageCountSourceProvider.get()
            return MessageRepository(authRepository, messagingApi, messageNotifier, messageCountSource)
        }

        @JvmStatic
        fun createDrawerStatusUseCase(appComponent: AppComponent): DrawerStatusUseCase {
            // Each call builds a new DrawerStatusUseCase around a new ApiService.
            return DrawerStatusUseCase(appComponent.getSearchComponent())
        }

        @JvmStatic
        fun createLocalCacheRepository(appComponent: AppComponent): LocalCacheRepository {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
            Preconditions.checkNotNullFromProvides(context)
            // Each call builds a new LocalCacheRepository on the application context.
            return LocalCacheRepository(context)
        }

        @JvmStatic
        fun createMemberRepository(appComponent: AppComponent): MemberRepository {
            return MemberRepository(appComponent.getSearchComponent())
        }

        @JvmStatic
        fun createNoticeRepository(appComponent: AppComponent): NoticeRepository {
            return NoticeRepository(appComponent.getSearchComponent())
        }

        @JvmStatic
        fun createLocalDraftRepository(appComponent: AppComponent): LocalDraftRepository {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
            Preconditions.checkNotNullFromProvides(context)
            // Shares the cached local drafts store of id 34 across the repositories made here.
            val localDraftsStore = appComponent.localDraftsStoreProvider.get()
            return LocalDraftRepository(context, localDraftsStore)
        }

        @JvmStatic
        fun createUnreadCountRepository(appComponent: AppComponent): messages.UnreadCountRepository {
            // Each repository is given a new ApiService, the cached cursor store (id 26) and the
            // shared unread-count holder (id 27).
            return messages.UnreadCountRepository(
                appComponent.getSearchComponent(),
                appComponent.unreadCountPreferenceStoreProvider.get(),
                appComponent.unreadCountSourceProvider.get()
            )
        }

        @JvmStatic
        fun createTimelineRepository(appComponent: AppComponent): TimelineRepository {
            return TimelineRepository(appComponent.getSearchComponent())
        }

        @JvmStatic
        fun createPushTokenRepository(appComponent: AppComponent): PushTokenRepository {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
            Preconditions.checkNotNullFromProvides(context)
            // The ApiService is captured at creation, together with the account id current at that
            // moment.
            val apiService = appComponent.getSearchComponent()
            return PushTokenRepository(context, apiService)
        }

        @JvmStatic
        fun createBalanceRepository(appComponent: AppComponent): BalanceRepository {
            return BalanceRepository(appComponent.getSearchComponent())
        }

        @JvmStatic
        fun createDeepLinkRepository(appComponent: AppComponent): DeepLinkRepository {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
            Preconditions.checkNotNullFromProvides(context)
            // Each call builds a new DeepLinkRepository on the application context.
            return DeepLinkRepository(context)
        }

        @JvmStatic
        fun createEnvUriHandler(appComponent: AppComponent): EnvUriHandler {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
            Preconditions.checkNotNullFromProvides(context)
            // The handler gets the same server env repository instance as the rest of the graph.
            val serverEnvRepository = appComponent.serverEnvRepositoryProvider.get()
            return EnvUriHandler(context, serverEnvRepository)
        }

        @JvmStatic
        fun createAppSettingsRepository(appComponent: AppComponent): AppSettingsRepository {
            // The migration of id 16 runs on the store's first read, whichever repository or
            // caller reads it first.
            return AppSettingsRepository(appComponent.appSettingsStoreProvider.get())
        }

        @JvmStatic
        fun createMediaUploadRepository(appComponent: AppComponent): MediaUploadRepository {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
            Preconditions.checkNotNullFromProvides(context)
            // Uses the cached media API of id 25, which was built without an account id.
            val mediaApi = appComponent.mediaApiProvider.get()
            return MediaUploadRepository(context, mediaApi)
        }

        @JvmStatic
        fun createResourceRepository(appComponent: AppComponent): ResourceRepository {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
            Preconditions.checkNotNullFromProvides(context)
            return ResourceRepository(context)
        }

        @JvmStatic
        fun createUserPreferencesRepository(appComponent: AppComponent): UserPreferencesRepository {
            // Gets a new ApiService and the cached user preferences store of id 22.
            return UserPreferencesRepository(
                appComponent.getSearchComponent(),
                appComponent.userPreferencesStoreProvider.get()
            )
        }

        @JvmStatic
        fun createEnvRouter(appComponent: AppComponent): EnvRouter {
            // The router uses the cached server env repository of id 0.
            return EnvRouter(appComponent.serverEnvRepositoryProvider.get())
        }

        @JvmStatic
        fun createReportRepository(appComponent: AppComponent): ReportRepository {
            return ReportRepository(appComponent.getSearchComponent())
        }

        @JvmStatic
        fun createSessionSettingsRepository(appComponent: AppComponent): SessionSettingsRepository {
            // Takes only cached values, ids 0 and 3, and builds no network client.
            return SessionSettingsRepository(
                appComponent.serverEnvRepositoryProvider.get(),
                appComponent.userRegistryProvider.get()
            )
        }

        @JvmStatic
        fun getApplicationModule(appComponent: AppComponent): ApplicationContextModule {
            // Returns the module itself, so callers outside this class read the same Context
            // source.
            return appComponent.applicationModule
        }

        @JvmStatic
        fun getAppEventBusProvider(appComponent: AppComponent): Provider<AppEventBus> {
            // Returns the cached provider, not its value, so the bus of id 21 is built only at the
            // caller's first get(). The get*Provider functions that follow work the same way.
            return appComponent.appEventBusProvider
        }

        @JvmStatic
        fun getUserCacheProvider(appComponent: AppComponent): Provider<UserCache> {
            return appComponent.userCacheProvider
        }

        @JvmStatic
        fun getUriRouterRepositoryProvider(appComponent: AppComponent): Provider<FrilSchemeUriRouterRepository> {
            return appComponent.uriRouterRepositoryProvider
        }

        @JvmStatic
        fun getActionTrackerProvider(appComponent: AppComponent): Provider<ActionTracker> {
            return appComponent.actionTrackerProvider
        }

        @JvmStatic
        fun getGa4TrackerProvider(appComponent: AppComponent): Provider<Analytics> {
            return appComponent.ga4TrackerProvider
        }

        @JvmStatic
        fun getGoogleAnalyticsTrackerProvider(appComponent: AppComponent): Provider<GoogleAnalyticsTracker> {
            return appComponent.googleAnalyticsTrackerProvider
        }

        @JvmStatic
        fun getFirebaseTrackerProvider(appComponent: AppComponent): Provider<Tracker> {
            return appComponent.firebaseTrackerProvider
        }

        @JvmStatic
        fun getServerEnvRepositoryProvider(appComponent: AppComponent): Provider<ServerEnvRepository> {
            return appComponent.serverEnvRepositoryProvider
        }

        @JvmStatic
        fun getUserRegistryProvider(appComponent: AppComponent): Provider<UserRegistry> {
            return appComponent.userRegistryProvider
        }

        @JvmStatic
        fun createAnnouncementRepository(appComponent: AppComponent): AnnouncementRepository {
            return AnnouncementRepository(appComponent.getSearchComponent())
        }

        @JvmStatic
        fun createHelpRepository(appComponent: AppComponent): HelpRepository {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
            Preconditions.checkNotNullFromProvides(context)
            return HelpRepository(context)
        }

        @JvmStatic
        fun createAppInfoRepository(appComponent: AppComponent): AppInfoRepository {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
            Preconditions.checkNotNullFromProvides(context)
            // DeviceInfoProvider, DeviceIdProvider and TimeProvider are all new for each call.
            // Both providers read their Context from the same applicationModule.
            val deviceInfoProvider = DeviceInfoProvider(context)
            val deviceContext = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)
            Preconditions.checkNotNullFromProvides(deviceContext)
            val deviceIdProvider = DeviceIdProvider(deviceContext)
            val timeProvider = TimeProvider()
            Preconditions.checkNotNullFromProvides(context)
            return AppInfoRepository(deviceInfoProvider, deviceIdProvider, timeProvider, context)
        }

        @JvmStatic
        fun createWalletRepository(appComponent: AppComponent): CashDetailsRepository {
            return CashDetailsRepository(appComponent.getSearchComponent())
        }

        @JvmStatic
        fun createPointRepository(appComponent: AppComponent): PointHistoryRepository {
            return PointHistoryRepository(appComponent.getSearchComponent())
        }

        @JvmStatic
        fun createShippingRepository(appComponent: AppComponent): ShippingRepository {
            return ShippingRepository(appComponent.getSearchComponent())
        }

        @JvmStatic
        fun createFollowRepository(appComponent: AppComponent): FollowRepository {
            // Gets a new ApiService and the UserModel of the session the holder serves at call
            // time.
            return FollowRepository(appComponent.getSearchComponent(), appComponent.getUserModel())
        }

        @JvmStatic
        fun provideFavoriteRepository(appComponent: AppComponent): FavoriteRepository {
            // The holder itself is passed in, so the lookup into the session graph happens inside
            // FavoriteRepositoryProvider.provide.
            return FavoriteRepositoryProvider.provide(appComponent.authComponentProvider.get())
        }

        @JvmStatic
        fun provideAccountSource(appComponent: AppComponent): AccountSource {
            // Same pattern as provideFavoriteRepository, for the AccountSource.
            return AccountSourceProvider.provide(appComponent.authComponentProvider.get())
        }

        @JvmStatic
        fun provideUserModel(appComponent: AppComponent): UserModel {
            // Forwards to getUserModel, for callers that hold only the component.
            return appComponent.getUserModel()
        }

        @JvmStatic
        fun provideNotificationSettingRepository(appComponent: AppComponent): NotificationSettingRepository {
            // Same pattern as provideFavoriteRepository, for notification settings.
            return NotificationSettingRepositoryProvider.provide(appComponent.authComponentProvider.get())
        }

        @JvmStatic
        fun provideSearchConditionRepository(appComponent: AppComponent): SearchConditionRepository {
            // Same pattern as provideFavoriteRepository, for search conditions.
            return SearchConditionRepositoryProvider.provide(appComponent.authComponentProvider.get())
        }
    }
}

/**
 * Builds the graph of one sign-in session. AuthComponentHolder asks for a new one at start and on
 * every authentication change; each build gives a new session component (ServiceBinder's
 * ServiceProvider, which serves AuthEntryPoint and AuthComponent) on the app graph.
 */
class AuthComponentBuilder(private val appComponent: AppComponent) : SessionComponent.Builder {
    override fun build(): SessionComponent = ServiceBinder(appComponent).build()
}

/**
 * Builds the component of one Android service on the app graph.
 */
class ComponentProvider(private val appComponent: AppComponent) : ServiceComponentBuilder {
    /**
     * Set by service(); build() requires it to be non-null.
     */
    private var service: Service? = null

    override fun service(service: Service): ServiceComponentBuilder {
        // checkNotNull throws NullPointerException for a null service instead of storing it, and
        // returning this allows chained calls.
        this.service = Preconditions.checkNotNull(service)
        return this
    }

    override fun build(): ServiceComponent {
        // Throws IllegalStateException naming Service if service() was never called.
        // FcmServiceInjector is built from the app component alone.
        Preconditions.checkBuilderRequirement(service, Service::class.java)
        return FcmServiceInjector(appComponent)
    }
}
