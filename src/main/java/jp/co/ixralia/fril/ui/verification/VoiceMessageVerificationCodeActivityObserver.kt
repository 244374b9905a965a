/*
 * Wraps a function as a LiveData Observer for the code screen, forwarding each value, null
 * included.
 */
package jp.co.ixralia.fril.ui.verification

import androidx.lifecycle.Observer

internal class VoiceMessageVerificationCodeActivityObserver(private val function: (Any?) -> Unit) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
