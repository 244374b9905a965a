/*
 * Adapts a function to a LiveData Observer, passing every value, null included, straight through.
 */
package jp.co.ixralia.fril.ui.verification

import androidx.lifecycle.Observer

internal class VoiceMessageVerificationActivityObserver(private val function: (Any?) -> Unit) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
