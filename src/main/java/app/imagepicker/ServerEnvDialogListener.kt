/*
 * Opens a web view on a dialog click, at a fixed path under the current server environment's base
 * URL.
 */
package app.imagepicker

import android.content.DialogInterface
import app.host.config.ServerEnv
import app.messaging.UiString

class ServerEnvDialogListener(
    private val owner: ListingEditFragment
) : DialogInterface.OnClickListener {

    /**
     * Which button was pressed is ignored, so every button opens the same page.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        with(owner.serverEnvRepository) {
            owner.openWebView((currentEnv() as ServerEnv).hostEnv.baseUrl + "/c1q13", UiString.StringRes(R.string.help_category_selection))
        }
    }
}
