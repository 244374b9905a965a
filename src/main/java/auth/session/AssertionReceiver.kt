/*
 * Receives a broadcast carrying a client assertion, resumes a waiting coroutine with it, then
 * unregisters itself through the service.
 */
package auth.session

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import r10.one.auth.ClientAssertion
import r10.one.auth.SessionRequest
import r10.one.auth.TokenRequestService

internal class AssertionReceiver(
    val request: SessionRequest,
    val continuation: Continuation<ClientAssertion?>,
    val service: TokenRequestService,
    val receiverRef: Ref.ObjectRef<BroadcastReceiver>
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        // A null intent, or an extra that is missing or of another type, resumes the coroutine
        // with null.
        val assertion = intent?.let {
            val key = request.clientAssertionProvider!!.clientAssertionExtraKey
            // From API 33 the typed getParcelableExtra overload is used, and older releases read
            // an untyped Parcelable and cast it with as?.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra(key, ClientAssertion::class.java)
            } else {
                it.getParcelableExtra<Parcelable>(key) as? ClientAssertion
            }
        }

        continuation.resume(assertion)
        service.unregisterReceiver(receiverRef.element)
    }
}
