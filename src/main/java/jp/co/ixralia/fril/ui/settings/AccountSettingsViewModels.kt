/*
 * Builds the settings top's view model from the app component's providers. A SignOutUseCase is
 * built first, from the stores it clears, and is then passed in with the other repositories.
 */
package jp.co.ixralia.fril.ui.settings

import android.app.Application
import androidx.preference.PreferenceManager
import app.auth.AuthenticationRepository
import app.analytics.MeasurementProtocolTracker
import app.auth.IdConnectionRepository
import app.component.AppComponent
import app.component.BaseApplication
import app.draft2.DraftRepository2
import app.garravio.AddItemPreferencesRepository
import app.history.SearchHistoryRepository
import app.session.SignOutUseCase
import app.sms.verification.SmsStatusRepository
import app.velnerio.VelneRioRepository
import registration.SignOutRepository
import webview.tracking.WebViewSettingRepository

/**
 * The settings top's view model with its repositories, for the activity graph's view model map.
 * The sign-out clears what the signed-in user left: drafts, search history, the session and the
 * listing preferences.
 */
fun createAccountSettingsViewModel(app: AppComponent, application: Application): AccountSettingsViewModel {
    // This one client backs the SMS status, sign-out, popup and id-connection repositories.
    val api = app.getSearchComponent()
    // The same encrypted store is passed both to the use case and to its SignOutRepository.
    val encryptedDataStore = app.encryptedDataStoreProvider.get()
    // The user registry cast throws if the provider returns another type; the application must
    // likewise be a BaseApplication.
    val signOut = SignOutUseCase(
        userRegistry = app.userRegistryProvider.get() as AuthenticationRepository,
        searchHistoryRepository = SearchHistoryRepository(app.searchHistoryDataStoreProvider.get()),
        guestDraftRepository = DraftRepository2(application, app.guestDraftStoreProvider.get()),
        localDraftRepository = AppComponent.createLocalDraftRepository(app),
        unreadCounterStore = app.unreadCountPreferenceStoreProvider.get(),
        encryptedDataStore = encryptedDataStore,
        webViewSettingRepository = WebViewSettingRepository(application as BaseApplication),
        signOutRepository = SignOutRepository(api, encryptedDataStore),
        guestNotificationPreferences = PreferenceManager.getDefaultSharedPreferences(application),
        guestUserPreferences = app.userPreferencesStoreProvider.get(),
        defaultAddItemRepository = AddItemPreferencesRepository(app.listingPreferencesStoreProvider.get()),
        velneRioRepository = VelneRioRepository(api, app.popupHistoryStoreProvider.get()),
        idSdkRepository = app.createRouteHandler(),
    )
    // Arguments are positional, so their order must match AccountSettingsViewModel's constructor.
    return AccountSettingsViewModel(
        application,
        SmsStatusRepository(api),
        MeasurementProtocolTracker(application),
        signOut,
        app.appEventBusProvider.get(),
        app.ga4TrackerProvider.get(),
        IdConnectionRepository(api),
        app.karteTrackerProvider.get(),
        app.createRouteHandler(),
    )
}
