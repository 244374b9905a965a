/*
 * Starts the resolved intent only when no user is logged in, the reverse of the logged-in
 * launcher.
 */
package app.component

import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication

class LoggedOutIntentLauncher(val target: FrilApplication, val extra: (Uri) -> Any): (Uri) -> Unit  {

    override fun invoke(uri: Uri) {
        if (target.userRegistry.isLoggedIn()) {
            return
        }
        // The resolver's result is cast to Intent, so a non-Intent value throws
        // ClassCastException.
        val intent = extra.invoke(uri) as Intent
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        target.startActivity(intent)
    }
}
