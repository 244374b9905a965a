/*
 * Runs a StoragePermissionRequest on the main thread: directly when already on it, otherwise by
 * posting it to the main handler.
 */
package editor.activity

import ly.img.android.pesdk.ui.activity.EditorActivity
import ly.img.android.pesdk.utils.ThreadUtils

class RunOnMainThreadAction(private val editor: EditorActivity) : () -> Unit {
    override fun invoke() {
        val request = StoragePermissionRequest(editor)
        if (ThreadUtils.isMainThread()) {
            request.invoke()
        } else {
            ThreadUtils.mainHandler.post { request() }
        }
    }
}
