/*
 * Maps any link URI to an explicit intent for the draft item screen and ignores the URI's
 * contents.
 */
package app.component

import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.itemlist.DraftItemActivity

class DraftItemLinkResolver(val target: FrilApplication): (Uri) -> Intent{

    override fun invoke(uri: Uri): Intent {
        return Intent(target, DraftItemActivity::class.java)
    }
}
