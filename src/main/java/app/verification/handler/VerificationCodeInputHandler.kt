/*
 * Forwards a completed code from the input layout to the binding's view model for one-time
 * password verification. Nothing happens while the view model is null.
 */
package app.verification.handler

import app.binding.VerificationCodeBinding
import jp.co.ixralia.fril.view.VerificationCodeInputLayout

class VerificationCodeInputHandler(private val fragment: VerificationCodeBinding) : VerificationCodeInputLayout.OnCodeEnteredListener {
    override fun onCodeEntered(code: String) {
        fragment.viewModel?.verifyOneTimePassword(code)
    }
}
