/*
 * Holds the state for requesting a voice-message verification code. requestCode logs the tap and
 * checks phoneNumber. On a bad number it sets errorMessage; otherwise it starts a repository
 * request whose outcome goes out as one-shot events. Inquiry taps also end up on that same event
 * stream as web view events.
 */
package jp.co.ixralia.fril.ui.verification

import android.app.Application
import analytics.ClickEvent
import analytics.Analytics
import analytics.GoogleAnalyticsTracker
import analytics.VoiceVerificationClick
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.deeplink.handler.InquiryFormAdapter
import app.items.SupportOption
import app.verification.VerificationCodeTextWatcher
import kotlinx.coroutines.launch
import app.image.SingleLiveEvent
import logging.Logger
import app.sms.verification.SmsVerificationRepository

/** 電話番号を入力し、音声メッセージでの本人確認リクエストを行う画面の ViewModel。 */
internal class VerificationController(
    application: Application,
    private val smsVerificationRepository: SmsVerificationRepository,
    val googleAnalyticsTracker: GoogleAnalyticsTracker,
    val ga4Tracker: Analytics,
    val verificationUrlRouterRepository: InquiryFormAdapter
) : AndroidViewModel(application) {

    /**
     * Read by requestCode; a null value counts as an invalid number.
     */
    val phoneNumber = MutableLiveData<CharSequence>()
    val errorMessage = MutableLiveData<CharSequence>()
    /**
     * One-shot screen events; every outcome of requestCode and onInquiryClick is published here.
     */
    val events = SingleLiveEvent<VoiceMessageVerificationEvent>()

    val verificationCodeTextWatcher =
        VerificationCodeTextWatcher(this)

    /** 音声メッセージ用コードのリクエストを行います。 */
    fun requestCode() {
        // Both trackers record the tap before validation, so taps with invalid numbers are counted
        // too.
        ga4Tracker.trackEvent(VoiceVerificationClick.event)
        googleAnalyticsTracker.track(ClickEvent.ClickVoiceVerification)
        val phone = phoneNumber.value
        // A null number fails. Otherwise the number needs 10 or 11 characters: a leading 0, a
        // second digit other than 0, then 8 or 9 digits. 0312345678 and 09012345678 pass,
        // while 0012345678 and 031234567 fail.
        val isValid = phone != null && Regex("^0[1-9][0-9]{8,9}$").matches(phone)

        if (!isValid) {
            // The message comes from a string resource id, and returning here means no request is
            // sent.
            errorMessage.value =
                getApplication<Application>().getString(2131953458)
            return
        }
        // Clearing here removes an earlier error once a valid number is entered.
        errorMessage.value = null
        viewModelScope.launch {
            // Loading and then ShowProgress(true) are set in that order before the request starts.
            events.value = VoiceMessageVerificationEvent.Loading
            events.value = VoiceMessageVerificationEvent.ShowProgress(true)
            // phone is non-null here because isValid required it; the request type sent is
            // voice_message.
            smsVerificationRepository.fetchRequestId(phone.toString(), "voice_message")
                .onSuccess {
                    Logger.debug("Voice message verification request successfully sent: %s", it.requestId)
                    // Success does not hide the progress here; it only passes the request id on.
                    events.value = VoiceMessageVerificationEvent.OpenVoiceMessageVerification(it.requestId)
                }
                .onFailure {
                    // On failure the progress is hidden first, then the throwable is handed over
                    // for a toast.
                    events.value = VoiceMessageVerificationEvent.ShowProgress(false)
                    events.value = VoiceMessageVerificationEvent.ShowErrorToast(it)
                }
        }
    }

    /** 問い合わせ項目のタップで問い合わせフォームの Web ページを開きます。 */
    fun onInquiryClick(item: SupportOption) {
        // item is not read, so every tap opens the inquiry URL with the default title.
        events.value = VoiceMessageVerificationEvent.OpenWebView(verificationUrlRouterRepository.inquiryUrl())
    }

    sealed class VoiceMessageVerificationEvent {
        object Loading : VoiceMessageVerificationEvent()
        object Dismiss : VoiceMessageVerificationEvent()
        data class OpenVoiceMessageVerification(val requestId: String): VoiceMessageVerificationEvent()
        data class ShowProgress(val isVisibility: Boolean): VoiceMessageVerificationEvent()
        data class ShowErrorToast(val throwable: Throwable): VoiceMessageVerificationEvent()
        /**
         * defaultTitleResId defaults to a string resource id and may be set to null.
         */
        data class OpenWebView(
            val url: String,
            @StringRes val defaultTitleResId: Int? = 2131953457
        ): VoiceMessageVerificationEvent()
    }
}
