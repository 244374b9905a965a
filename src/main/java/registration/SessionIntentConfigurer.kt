/*
 * Sets the mediation options' completion to a pending intent that starts the given intent from the
 * activity.
 */
package registration

import android.app.PendingIntent
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import auth.session.MediationOptionsBuilder

class SessionIntentConfigurer(
    private val activity: FragmentActivity,
    private val intent: Intent
) : Function1<MediationOptionsBuilder, Unit> {
    override fun invoke(options: MediationOptionsBuilder) {
        val requestCode = 0
        // UPDATE_CURRENT replaces the extras of a matching existing pending intent, and MUTABLE
        // lets the sender fill in the intent.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        options.complete =
            PendingIntent.getActivity(activity, requestCode, intent, flags)
    }
}
