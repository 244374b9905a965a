package app.component

import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication

class DraftItemLinkResolver(val target: FrilApplication): (Uri) -> Intent{

    /**
     * The uri is ignored; this always opens the draft item list (DraftItemActivity, named by class: it opens once that is built and declared).
     */
    override fun invoke(uri: Uri): Intent {
        return Intent().setClassName(target, "jp.co.ixralia.fril.ui.itemlist.DraftItemActivity")
    }
}
