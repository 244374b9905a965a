/*
 * Builds the rows of the settings screen and turns row taps into events. The list is built once
 * straight away, then rebuilt after a coroutine reads whether SMS verification is required, which
 * decides whether the SMS row is shown. Each row's click lambda writes an Event to the live data,
 * and the screen observes it to navigate or open a dialog. onResume reports the screen to both
 * analytics trackers.
 */
package jp.co.ixralia.fril.ui.settings

import analytics.GA4Event
import analytics.GA4Tracker
import analytics.GoogleAnalyticsEvent
import analytics.GoogleAnalyticsTracker
import android.app.Application
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import bus.BusEventRepository
import event.EventLiveData
import handler.ErrorHandler
import jp.co.ixralia.fril.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import observer.LifecycleObserver
import sms.SmsVerificationStatusRepository
import usecase.UseCaseLogout
import verification.SmsVerificationStatusDataSource

class SettingsViewModel(
    application: Application,
    smsVerificationStatusRepository: SmsVerificationStatusRepository,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val useCaseLogout: UseCaseLogout,
    private val busEventRepository: BusEventRepository,
    private val ga4Tracker: GA4Tracker,
) : AndroidViewModel(application), LifecycleObserver {
    private val smsVerificationStatusRepository: SmsVerificationStatusDataSource = smsVerificationStatusRepository
    private val _uiEventsFlow = EventLiveData<Event>()
    val uiEventsFlow: EventLiveData<Event> = _uiEventsFlow
    /**
     * Despite its name, this flag holds the result of isVerificationRequired, not a progress
     * state; buildItems reads it through loadingFlow to choose the rows.
     */
    private val loading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loading.asStateFlow()
    /**
     * The rows live in a SnapshotStateList so that Compose redraws when buildItems clears and
     * refills it.
     */
    val items = SnapshotStateList<SettingsItem>()
    val scope = ErrorHandler()

    init {
        // The first build runs while the flag is still false, so the screen starts without the SMS
        // row.
        buildItems()
        viewModelScope.launch {
            // The flag must be set before the rebuild that follows, because buildItems reads it;
            // rebuilding first would keep the old list.
            loading.value = smsVerificationStatusRepository.isVerificationRequired()
            buildItems()
        }
    }

    private fun buildItems() {
        // Clearing first lets buildItems run more than once and replace the rows instead of
        // appending a second copy.
        items.clear()
        // Rows are collected locally and added with a single addAll; with the flag false this
        // gives 17 entries, and with it true the SMS row makes 18, placed right after the first
        // subhead.
        val newItems: MutableList<SettingsItem> = mutableListOf()
        newItems.add(SettingsItem.Subhead(R.string.settings_user_info_subhead))
        // The SMS verification entry is only listed while the flag is set.
        if (loadingFlow.value) {
            newItems.add(SettingsItem.Item(R.string.settings_sms_verification_title, { _uiEventsFlow.value = Event.OpenSmsVerification }))
        }
        newItems.add(SettingsItem.Item(R.string.settings_required_profile_title, { _uiEventsFlow.value = Event.OpenRequiredProfile }))
        newItems.add(SettingsItem.Item(R.string.settings_personal_info_title, { _uiEventsFlow.value = Event.OpenPersonalInfo }))
        newItems.add(SettingsItem.Item(R.string.settings_login_info_title, { _uiEventsFlow.value = Event.OpenLoginInfo }))
        newItems.add(SettingsItem.Item(R.string.settings_rakuten_id_connection_title, { _uiEventsFlow.value = Event.OpenIdConnection }))
        newItems.add(SettingsItem.Item(R.string.settings_my_rakuten_title, { _uiEventsFlow.value = Event.OpenMemberPage }))
        newItems.add(SettingsItem.Divider)
        newItems.add(SettingsItem.Subhead(R.string.settings_profile_info_subhead))

        newItems.add(SettingsItem.Item(R.string.settings_shop_profile_title, { _uiEventsFlow.value = Event.OpenShopProfile }))
        newItems.add(SettingsItem.Item(R.string.settings_favorite_brand_title, { _uiEventsFlow.value = Event.OpenJalleLix }))
        newItems.add(SettingsItem.Divider)
        newItems.add(SettingsItem.Subhead(R.string.settings_notification_subhead))
        newItems.add(SettingsItem.Item(R.string.settings_push_notification_title, { _uiEventsFlow.value = Event.OpenPushNotification }))
        newItems.add(SettingsItem.Item(R.string.settings_email_reception_title, { _uiEventsFlow.value = Event.OpenEmailReception }))
        newItems.add(SettingsItem.Divider)
        // The clear-cache and logout rows only post dialog events; the screen decides what happens
        // next.
        newItems.add(SettingsItem.Item(R.string.settings_clear_cache, { _uiEventsFlow.value = Event.ShowClearCacheDialog }))
        newItems.add(SettingsItem.Item(R.string.settings_logout, { _uiEventsFlow.value = Event.ShowLogoutDialog }))
        items.addAll(newItems)
    }

    /**
     * Runs on every resume, so each return to the screen records a view in both trackers.
     */
    override fun onResume() {
        googleAnalyticsTracker.send(GoogleAnalyticsEvent.SettingsScreen)
        ga4Tracker.send(GA4Event.SettingsScreen)
    }

    /**
     * Events posted through uiEventsFlow for the screen to handle.
     */
    sealed class Event {
        object OpenSmsVerification : Event()
        object OpenRequiredProfile : Event()
        object OpenPersonalInfo : Event()
        object OpenLoginInfo : Event()
        object OpenIdConnection : Event()
        object OpenMemberPage : Event()
        object OpenShopProfile : Event()
        object OpenJalleLix : Event()
        object OpenPushNotification : Event()
        object OpenEmailReception : Event()
        object ShowClearCacheDialog : Event()
        object ShowLogoutDialog : Event()
        object CacheCleared : Event()
        object LoggedOut : Event()
    }
}
