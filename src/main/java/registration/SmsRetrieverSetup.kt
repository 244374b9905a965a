package registration

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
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
        // cannot be missed. Play services sends it, so the receiver is exported.
        ContextCompat.registerReceiver(context, smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
        // Starts the SMS user consent request on the retriever client, for an SMS from any sender
        SmsRetriever.getClient(context).startSmsUserConsent(null)
        // Suspends until the channel closes or the collector cancels, then unregisters the
        // receiver so it does not outlive the flow.
        producer.awaitClose {
            context.unregisterReceiver(smsVerificationReceiver)
        }
    }

}
