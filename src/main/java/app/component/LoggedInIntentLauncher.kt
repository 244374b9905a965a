/*
 * Resolves the URI's intent and starts it only while a user is logged in. Otherwise the call does
 * nothing.
 */
package app.component

import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication

class LoggedInIntentLauncher(
    val target: FrilApplication,
    val extra: (uri: Uri) -> Intent
): (Uri) -> Unit  {

    override fun invoke(uri: Uri) {
        if (target.userRegistry.isLoggedIn()) {
            val intent = extra(uri)
            // setFlags replaces any flags the resolver set, unlike the addFlags call in
            // IntentLauncher.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            target.startActivity(intent)
        }
    }
}
