package registration

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class SmsRetrieverSetup(private val context: Context) {

    suspend fun setup(producer: ProducerScope<Intent>) {
        val smsVerificationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Only the SMS retrieved action with extras is handled; any other broadcast leaves
                // the channel open.
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action && intent?.extras != null) {
                    val status = intent.extras?.getParcelable<Status?>(
                        SmsRetriever.EXTRA_STATUS
                    )
                    // The consent intent is forwarded only on a success status; a timeout or other
                    // status sends nothing.
                    if (status != null && status.statusCode == CommonStatusCodes.SUCCESS) {
                        intent.extras?.getParcelable<Intent?>(
                            SmsRetriever.EXTRA_CONSENT_INTENT
                        )?.let { producer.trySend(it) }
                    }
                    // One retrieved broadcast ends the flow whether or not an intent was sent,
                    // which runs the awaitClose cleanup below.
                    producer.channel.close()
                }
            }
        }
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The receiver is registered before the request starts so the broadcast that answers it
        // cannot be missed.
        b2.a_2.c(context, smsVerificationReceiver, intentFilter)
        // Starts the SMS user consent request on the retriever client
        val smsRetriever: com.google.android.gms.common.api.b_2<com.google.android.gms.common.api.a_2.d_2.c_2> =
            r7.b_2(
                context,
                Q6.a_2.k,
                com.google.android.gms.common.api.a_2.d_2.J5,
                com.google.android.gms.common.api.b_2.a_2.c
            )
        smsRetriever.f(
            1,
            X6.p_2.a().apply {
                a = Q8.i_2()
                c = arrayOf(r7.c_2.a)
                d = 1568
            }.a()
        )
        // Suspends until the channel closes or the collector cancels, then unregisters the
        // receiver so it does not outlive the flow.
        producer.awaitClose {
            context.unregisterReceiver(smsVerificationReceiver)
        }
    }

}
