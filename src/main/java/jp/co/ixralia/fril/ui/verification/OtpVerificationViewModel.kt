/*
 * Checks a one-time password for one MfaRequirement and reports the outcome through single-fire
 * events that the screen observes. The assisted factory supplies the MfaRequirement per screen,
 * while the other dependencies are injected. verifyOneTimePassword sends the code with the
 * requirement's otpRequestId on the view model's coroutine scope. On either outcome it hides the
 * progress dialog first, then emits either the success event or an error text.
 */
package jp.co.ixralia.fril.ui.verification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.MfaRequirement
import app.common2.ErrorMessages
import app.host.config.ServerEnvHeaderProvider
import app.image.SingleLiveEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import logging.Logger
import registration.GuestRegistrar

/**
 * 認証コード入力画面
 */
class OtpVerificationViewModel @AssistedInject constructor(
    application: Application,
    private val repository: GuestRegistrar,
    @Assisted val mfaRequirement: MfaRequirement,
    val serverEnvRepository: ServerEnvHeaderProvider,
) : AndroidViewModel(application) {

    /**
     * Dagger generates the implementation; the MfaRequirement given to create becomes the assisted
     * constructor argument.
     */
    @AssistedFactory
    interface OtpViewModelFactory {
        fun create(mfaRequirement: MfaRequirement): OtpVerificationViewModel
    }

    /**
     * エラーメッセージのイベント
     */
    val errorMessage = SingleLiveEvent<String>()

    /**
     * Carries false on both outcomes of verifyOneTimePassword.
     */
    val progressDialogEvent = SingleLiveEvent<ChangeProgressDialogShownEvent>()

    /**
     * URLを開くイベント
     */
    val openUrlEvent = SingleLiveEvent<OpenUrlEvent>()

    /**
     * 認証成功のイベント
     */
    val verificationSucceededEvent = SingleLiveEvent<VerificationSucceededEvent>()

    /**
     * 認証コードの検証
     * 応答内容をみて、
     * - 成功であれば、次の画面に遷移
     * - 失敗であれば、文言を表示
     */
    fun verifyOneTimePassword(oneTimePassword: String) {
        viewModelScope.launch {
            repository.verifyOneTimePassword(mfaRequirement.otpRequestId, oneTimePassword)
                .onSuccess {
                    Logger.i("OtpVerificationViewModel#verifyOneTimePassword: success")
                    // Set on both branches, so the progress dialog closes whatever the result.
                    progressDialogEvent.value = ChangeProgressDialogShownEvent(false)
                    verificationSucceededEvent.value = VerificationSucceededEvent
                }
                .onFailure {
                    Logger.e(it, "OtpVerificationViewModel#verifyOneTimePassword: error")
                    progressDialogEvent.value = ChangeProgressDialogShownEvent(false)
                    // The text is chosen by ErrorMessages from the thrown error and resolved
                    // against the application context.
                    errorMessage.value = ErrorMessages.getErrorText(getApplication(), it)
                }
        }
    }


    /**
     * Carries no data; its arrival alone signals a verified code.
     */
    object VerificationSucceededEvent

    data class ChangeProgressDialogShownEvent(val shouldShowProgressDialog: Boolean)

    data class OpenUrlEvent(val url: String, val title: String)
}
