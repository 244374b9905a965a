/*
 * Clears the controller's error message on every text change, so a shown error disappears as soon
 * as the code is edited.
 */
package app.verification

import android.text.Editable
import android.text.TextWatcher
import jp.co.ixralia.fril.ui.verification.VerificationController

internal class VerificationCodeTextWatcher(
    private val verificationHost: VerificationController
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    /**
     * This fires for each change, including text set by code, not only for typing.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        verificationHost.errorMessage.value = null
    }
}
