/*
 * Supplies the OTP screen's view model factory, built from the activity's assisted factory and the
 * MfaRequirement carried in the "mfa_requirement" intent extra.
 */
package app.verification

import androidx.lifecycle.ViewModelProvider
import app.auth2.MfaRequirement
import jp.co.ixralia.fril.ui.verification.OtpVerificationActivity
import jp.co.ixralia.fril.ui.verification.OtpVerificationViewModelFactory

class OtpViewModelFactoryProvider(
    private val activity: OtpVerificationActivity,
) : () -> ViewModelProvider.Factory {
    /**
     * If that extra is missing, the cast to the non-null MfaRequirement throws.
     */
    override fun invoke(): ViewModelProvider.Factory = OtpVerificationViewModelFactory(
        activity.otpVerificationViewModelAssistedFactory,
        activity.intent.getSerializableExtra("mfa_requirement") as MfaRequirement
    )
}
