/*
 * Fills the PIN digit slots from the OTP code in a successful activity result that carries data.
 */
package app.auth.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel

internal class ActivityResultHandler(
    private val viewModel: UserRegistrationVerificationViewModel,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        // Splitting with an empty delimiter adds empty strings at both ends, so "12" gives "",
        // "1", "2", "" and the filter leaves digits for indices 0 and 1.
        val code = viewModel.snsVerificationRepository.extractOtpCode(data)
        // One character per PIN input field
        code.split("")
            .filter { it.isNotEmpty() }
            .forEachIndexed { i, s ->
                viewModel.stateHolder.pinDigits[i] = s
            }
    }
}
