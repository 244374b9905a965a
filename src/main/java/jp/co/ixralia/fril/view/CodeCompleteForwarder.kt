/*
 * Passes each completed verification code from a VerificationCodeInputLayout straight to the
 * wrapped handler's onCodeComplete.
 */
package jp.co.ixralia.fril.view

import app.verification.handler.VerificationCodeInputHandler

public class CodeCompleteForwarder(
    private val callback: VerificationCodeInputHandler
) : VerificationCodeInputLayout.OnCompleteCallback {
    override fun onComplete(value: String) {
        callback.onCodeComplete(value)
    }
}
