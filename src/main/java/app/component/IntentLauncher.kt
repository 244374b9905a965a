/*
 * Turns a URI into an intent with the supplied resolver and starts it from the application
 * context.
 */
package app.component

import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication

class IntentLauncher(
    val target: FrilApplication,
    val extra: (uri: Uri) -> Intent
): (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        val intent = extra(uri)
        // NEW_TASK is needed because the start comes from an application context rather than an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        target.startActivity(intent)
    }
}
