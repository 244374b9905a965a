/*
 * Lets ViewModelProvider build an OtpVerificationViewModel bound to one MfaRequirement through the
 * assisted factory.
 */
package jp.co.ixralia.fril.ui.verification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.MfaRequirement

class OtpVerificationViewModelFactory(
    private val factory: OtpVerificationViewModel.OtpViewModelFactory,
    private val mfaRequirement: MfaRequirement
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, so the result is always an OtpVerificationViewModel.
        return factory.create(mfaRequirement) as T
    }
}
