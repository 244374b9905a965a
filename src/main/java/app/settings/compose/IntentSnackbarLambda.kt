/*
 * Passes the result intent and activity to idSdkRepository.signIn. When the result is not a
 * success, it awaits waitForMinimumProgressTime and then shows the error_id_handle_result
 * snackbar. A successful result needs no further step here.
 */
package app.settings.compose

import jp.co.ixralia.fril.R
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.messaging.UiString
import jp.co.ixralia.fril.ui.settings.AccountSettingsViewModel

/** Lambda: handles activity result and shows snackbar on failure. */
class IntentSnackbarLambda(
    val settings: AccountSettingsViewModel,
    val activity: FragmentActivity,
    val intent: Intent,
) {
    suspend operator fun invoke() {
        val result = settings.idSdkRepository.signIn(activity, intent)
        if (!result.isSuccess) {
            // This call is awaited first, so the failure snackbar appears only after it returns.
            settings.waitForMinimumProgressTime()
            settings.errorMessageSender.showSnackbar(UiString.StringRes(R.string.error_id_handle_result))
        }
    }
}
