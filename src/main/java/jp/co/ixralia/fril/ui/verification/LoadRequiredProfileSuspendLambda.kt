/*
 * Loads the profile, then on success or failure shows the loaded child, focuses the input and
 * opens the keyboard; only success may prefill the phone number.
 */
package jp.co.ixralia.fril.ui.verification

import logging.Logger

suspend fun loadRequiredProfile(receiver: SmsVerificationActivity) = receiver.run {
    requiredProfileRepository.loadProfileInfo()
        .onSuccess { profileRemote ->
            binding.errorSwitcher.displayedChild = SmsVerificationActivity.LoadState.LOADED.childIndex
            binding.inputField.requestFocus()
            profileRemote.phoneNumber?.let {
                // 携帯電話番号であれば自動入力
                if (Regex("^(070|080|090)[0-9]{8}$").matches(it)) {
                    binding.inputField.setText(it)
                    binding.inputField.setSelection(it.length)
                }
            }
            showKeyboard(this)
        }.onFailure {
            Logger.e(it)
            binding.errorSwitcher.displayedChild = SmsVerificationActivity.LoadState.LOADED.childIndex
            binding.inputField.requestFocus()
            showKeyboard(this)
        }
}
