/*
 * Dialog click listener that opens a purchase warning's URL in a web view.
 */
package app.itemdetail.action

import android.content.DialogInterface
import app.itemdetail.Warnings
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity

class OpenWebViewClickListener(
    private val activity: ItemDetailActivity,
    private val purchaseUnavailableInfo: Warnings.Warning
) :
    DialogInterface.OnClickListener {

    /**
     * The dialog and button index are ignored, so every click starts the same web view.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        activity.startActivity(
            WebViewActivity.createIntent(
                activity,
                purchaseUnavailableInfo.url
            )
        )
    }
}
