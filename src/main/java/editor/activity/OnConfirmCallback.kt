/*
 * Confirmation callback that finishes the editor with its result when called with true and ignores
 * false.
 */
package editor.activity

import ly.img.android.pesdk.ui.activity.EditorActivity
class OnConfirmCallback(private val editor: EditorActivity) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            editor.finishWithResult()
        }
    }
}
