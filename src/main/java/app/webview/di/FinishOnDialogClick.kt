/*
 * Dialog click listener that finishes the activity whichever button was pressed; both arguments
 * are ignored.
 */
package app.webview.di

import android.content.DialogInterface
import jp.co.ixralia.fril.ui.webview.WebViewActivity

internal class FinishOnDialogClick(private val activity: WebViewActivity) :
    (DialogInterface, Int) -> Unit {
    override fun invoke(dialogInterface: DialogInterface, which: Int) {
        activity.finish()
    }
}
