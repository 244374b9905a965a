/*
 * Maps a link URI to the balance screen intent, built from the application context. The URI's
 * contents are not read.
 */
package app.component

import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.balance.BalanceActivity

class BalanceLinkResolver(val target: FrilApplication): (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent {
        return BalanceActivity.IntentBuilder.createIntent(target)
    }
}
