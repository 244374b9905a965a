/*
 * A view model for the start-of-registration screen that reports analytics and loads route data
 * when created, and fills a UI state when a sign-in credential is picked. The lifecycle's onCreate
 * forwards to onCreate(), which tracks the route, then starts route loading and root detection as
 * coroutines in viewModelScope. onCredentialRetrieved keeps the credential and shows a provisional
 * user name at once. It then replaces that name with one fetched from rakutenUserInfoRepository
 * when the fetch succeeds. onResume sends a screen event tagged with a path derived from the
 * route.
 */
package jp.co.ixralia.fril.ui.auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import ar.LifecycleObserver
import cm.CoroutineScopeFactory
import com.google.android.gms.auth.api.credentials.Credential
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import gt.GA4Tracker
import gt.Ga4ScreenEvent
import gt.GoogleAnalyticsEvent
import gt.GoogleAnalyticsTracker
import gt.KarteTracker
import gt.RakutenAccountSelectedScreen
import gt.TrackingParam
import `is`.EventTracker
import iu.EncryptedDataStore
import jp.co.ixralia.fril.R
import jt.RootDeviceDataSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import lv.RootDeviceRepository
import qt.BuildVersion
import qt.RegistrationTokenProvider
import qv.EventLiveData
import sv.RootDetectionLoader
import sv.UiState
import tt.RakutenUserInfoRepository
import tt.RegistrationRouteRepository
import ur.RakutenUserInfoSource
import ur.Route
import ur.RouteRepository
import w40.Logger

/**
 * route, routeArgument and buildVersion are given per instance through Factory.create, and the
 * other parameters are injected.
 */
class StartRegistrationViewModel @AssistedInject constructor(
    application: Application,
    routeRepository: RegistrationRouteRepository,
    private val eventTracker: EventTracker,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val karteTracker: KarteTracker,
    private val ga4Tracker: GA4Tracker,
    @Assisted private val route: Route,
    @Assisted private val routeArgument: String?,
    @Assisted private val buildVersion: BuildVersion,
    encryptedDataStore: EncryptedDataStore,
    rootDeviceRepository: RootDeviceRepository,
    rakutenUserInfoRepository: RakutenUserInfoRepository
) : AndroidViewModel(application), LifecycleObserver {

    /**
     * Held as the RouteRepository interface, so onCreate can only reach it through that type's
     * load.
     */
    private val routeRepository: RouteRepository = routeRepository

    /**
     * Built here from the application and the encrypted data store rather than injected.
     */
    private val registrationTokenProvider: RegistrationTokenProvider =
        RegistrationTokenProvider.Default(application, encryptedDataStore)

    private val googleApiAvailability: zd.d_2 = zd.d_2.d

    private val rootDeviceRepository: RootDeviceDataSource = rootDeviceRepository

    /** ROOT化端末かを判定するクラス */
    private val rootDetector = zm.b_2(application)

    /** 楽天ユーザー情報のリポジトリ */
    private val rakutenUserInfoRepository: RakutenUserInfoSource = rakutenUserInfoRepository

    // region Event
    val rakutenRegistrationEvents = EventLiveData<OpenRakutenRegistrationEvent>()
    val clearSignals = EventLiveData<Signal>()
    val navigationSignals = EventLiveData<Signal>()
    // endregion

    private val credentialLoader: e00.b_2 = CoroutineScopeFactory.create()

    private val sharedEvents = MutableSharedFlow<Any>()
    /**
     * events is the same MutableSharedFlow instance as sharedEvents, not a separate read-only
     * copy.
     */
    val events = sharedEvents

    val uiState = UiState()
    /**
     * Null until onCredentialRetrieved runs, then holds the most recently picked credential.
     */
    private var registeredCredential: Credential? = null

    /**
     * 資格情報の取得待ちを終了する
     */
    fun finishCredentialRequest() {
        // The loading flag is cleared before credentialLoader is called with null, the same order
        // as in onCredentialRetrieved, which also clears it.
        uiState.isCredentialLoading.value = false
        credentialLoader.B(null)
    }

    /**
     * Forwards the lifecycle callback so the same setup can also be run by calling onCreate()
     * directly.
     */
    override fun onCreate(owner: LifecycleOwner) {
        onCreate()
    }

    fun onCreate() {
        eventTracker.trackRoute(route)

        karteTracker.trackScreen()

        // Route loading and root detection run as separate children of viewModelScope, whose
        // supervisor job keeps a failure in one from cancelling the other.
        viewModelScope.launch {
            routeRepository.load(route, routeArgument)
        }
        viewModelScope.launch(block = RootDetectionLoader(this))
    }

    /**
     * 選択された楽天SSOの資格情報を保持し、表示するユーザー名を取得する
     */
    fun onCredentialRetrieved(credential: Credential) {
        registeredCredential = credential
        uiState.isCredentialLoading.value = false
        // The credential id is both the account id shown and the key passed to fetchUserName
        // below.
        val accountName = credential.id
        uiState.accountId.value = accountName
        uiState.isUserNameLoading.value = true

        viewModelScope.launch {
            // 資格情報の名前が揃っていればそれを、なければ表示名かIDを使う
            val idUserString = if (credential.h != null && credential.g != null) {
                // Both parts are joined with no separator, so "A" and "B" give "AB". If either is
                // null, credential.b is used, and if that is also null the id is used.
                credential.h + credential.g
            } else credential.b ?: accountName

            // 一旦楽天IDユーザーネームを表示しておく
            uiState.userNameLabel.value = getApplication<Application>()
                .getString(R.string.rakuten_sso_id_user_name, idUserString)
            // This first value stays on screen if the lookup below fails, because onFailure only
            // logs other errors.
            uiState.userName.value = idUserString

            // 楽天ユーザーIDを指定して、楽天ユーザーネームを取得する
            runCatching {
                // runCatching also catches CancellationException; onFailure rethrows it, so a
                // fetch cancelled with viewModelScope stops without touching uiState.
                rakutenUserInfoRepository.fetchUserName(accountName)
            }.onSuccess { rakutenUserName ->
                uiState.userNameLabel.value = getApplication<Application>()
                    .getString(
                        R.string.rakuten_sso_id_user_name,
                        rakutenUserName
                    )
                uiState.userName.value = rakutenUserName
            }.onFailure { e ->
                if (e is CancellationException) throw e
                // 失敗した場合は楽天IDユーザーネームのまま表示する
                Logger.error(e)
            }

            // Reached after success and after any non-cancellation failure, so the name-loading
            // flag set earlier always ends false unless the coroutine is cancelled.
            uiState.isUserNameLoading.value = false
        }

        // Both tracking calls fire right after launching the coroutine, without waiting for the
        // name fetch.
        ga4Tracker.track(RakutenAccountSelectedScreen)

        googleAnalyticsTracker.track(GoogleAnalyticsEvent.RakutenAccountSelected)
    }

    override fun onResume() {

        // Route.Order gives "order", for example, and every route not listed maps to "other".
        val screenPathFrom = when (route) {
            Route.Splash -> "splash"
            Route.Order -> "order"
            Route.Post -> "post"
            Route.Like -> "like"
            else -> "other"
        }

        // Sent on every resume, so returning to the screen reports the view again.
        ga4Tracker.track(
            Ga4ScreenEvent(
                "start_registration",
                "会員登録_開始",
                "会員登録",
                listOf(TrackingParam.Entry("screen_path_from", screenPathFrom))
            )
        )

        googleAnalyticsTracker.track(GoogleAnalyticsEvent.StartRegistration(screenPathFrom))
    }

    /**
     * useRegistrationForm defaults to true, so only the token must be supplied.
     */
    data class OpenRakutenRegistrationEvent(
        val useRegistrationForm: Boolean = true,
        val registrationToken: String
    )


    @AssistedFactory
    interface Factory {

        fun create(
            route: Route,
            routeArgument: String?,
            buildVersion: BuildVersion
        ): StartRegistrationViewModel
    }

    /**
     * Carries no data: only the arrival of the signal on clearSignals or navigationSignals
     * matters.
     */
    object Signal
}
