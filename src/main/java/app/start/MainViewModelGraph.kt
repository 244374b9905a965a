/*
 * Builds MainViewModel by hand from the app component's providers. assistedFactory returns a
 * factory that takes the two runtime arguments, the permission requester and the start screen
 * type, and builds every collaborator anew on each create call. Within one call, a few objects are
 * created once and handed to several consumers: the unread count source, the guest preferences and
 * the VelneRio repository, which both the sign-out use case and the view model receive.
 */
package app.start

import android.app.Activity
import app.auth.AuthenticationRepository
import app.brands.BrandRepository
import app.component.AppComponent
import app.component.BaseApplication
import app.device.PreferencesRepository
import app.device.StorageRepository
import app.garravio.AddItemPreferencesRepository
import app.geocoding.SettingsRepository
import app.history.SearchHistoryRepository
import app.notification3.NotificationRepositoryImpl
import app.permission.Permissions
import app.pkginfo.SafeServiceCaller
import app.service.SuspendingServiceCaller
import app.session.SignOutUseCase
import app.velnerio.VelneRioRepository
import app.brands.StateHolder
import dagger.hilt.EntryPoints
import guestnotificationdata.GuestNotificationRepositoryImpl
import installationdata.InstallationIdRepositoryImpl
import jp.co.ixralia.fril.model.MasterDataRepository
import jp.co.ixralia.fril.ui.start.MainViewModel
import registration.SignOutRepository
import service.permission.PermissionChecker
import webview.tracking.WebViewSettingRepository

/** The activity graph's builder of the main screen's view model (MainViewModel.Factory). */
object MainViewModelGraph {
    /**
     * JvmStatic lets Java callers invoke this on the class itself rather than through the object's
     * instance.
     */
    @JvmStatic
    fun assistedFactory(app: AppComponent, activity: Activity): MainViewModel.Factory =
        object : MainViewModel.Factory {
            override fun create(permissionHandler: app.notification.permission.PermissionRequester,
                                startSource: app.auth2.ScreenType?): MainViewModel {
                // This cast throws ClassCastException if the activity's application is not a
                // BaseApplication.
                val application = activity.application as BaseApplication
                val api = app.getSearchComponent()
                // Fetched once so that the notification repository and the guest notification
                // repository share one source.
                val unreadCountSource = app.unreadCountSourceProvider.get()
                // This single Prefs instance backs the guest notification repository and, through
                // its sharedPreferences, the sign-out use case.
                val guestPrefs = GuestNotificationRepositoryImpl.Prefs(application)
                // The same instance goes to the sign-out use case and to the view model, so both
                // use one popup history store.
                val velneRio = VelneRioRepository(api, app.popupHistoryStoreProvider.get())
                // The arguments are positional and must follow SignOutUseCase's constructor order;
                // several come from the same providers that the view model's repositories below
                // also use, such as the unread count and encrypted stores.
                val signOut = SignOutUseCase(
                    app.userRegistryProvider.get() as AuthenticationRepository,
                    SearchHistoryRepository(app.searchHistoryDataStoreProvider.get()),
                    AppComponent.createGuestDraftRepository(app),
                    AppComponent.createLocalDraftRepository(app),
                    app.unreadCountPreferenceStoreProvider.get(),
                    app.encryptedDataStoreProvider.get(),
                    WebViewSettingRepository(application),
                    SignOutRepository(api, app.encryptedDataStoreProvider.get()),
                    guestPrefs.sharedPreferences,
                    app.userPreferencesStoreProvider.get(),
                    AddItemPreferencesRepository(app.listingPreferencesStoreProvider.get()),
                    velneRio,
                    app.createRouteHandler(),
                )
                // Positional arguments that must match MainViewModel's constructor order;
                // startSource may be null and is passed on unchanged, and permissionHandler is the
                // requester given to create.
                return MainViewModel(
                    NotificationRepositoryImpl(api, app.unreadCountPreferenceStoreProvider.get(), unreadCountSource),
                    app.userRegistryProvider.get(),
                    GuestNotificationRepositoryImpl(guestPrefs, api, unreadCountSource),
                    EntryPoints.get(app.authComponentProvider.get(), auth.AuthComponent::class.java).getConnectionRepository(),
                    PermissionChecker(api, StateHolder(Permissions())),
                    PreferencesRepository(app.rootDevicePreferenceStoreProvider.get()),
                    startSource,
                    permissionHandler,
                    StorageRepository(application),
                    MasterDataRepository(BrandRepository(application, api)),
                    signOut,
                    app.ga4TrackerProvider.get(),
                    InstallationIdRepositoryImpl(app.createEnvStore(), app.installationSettingsStoreProvider.get(), api),
                    app.busEventRepository(),
                    velneRio,
                    SafeServiceCaller(api),
                    SuspendingServiceCaller(api),
                    SettingsRepository(api, app.ga4TrackerProvider.get()),
                    application,
                )
            }
        }
}
