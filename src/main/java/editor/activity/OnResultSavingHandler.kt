/*
 * Called when a save completes. It queues an ExportResultTask on the worker thread with exportDone
 * set to true and passes on the source and output URIs; the task reads its state through the
 * editor.
 */
package editor.activity

import ly.img.android.pesdk.ui.activity.EditorActivity
import android.net.Uri
import ly.img.android.pesdk.utils.ThreadUtils
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

class OnResultSavingHandler(private val editor: EditorActivity) : (StateHandler, Uri?, Uri?) -> Unit {
    override fun invoke(handler: StateHandler, sourceUri: Uri?, outputUri: Uri?) {
        val name = "OnResultSaving" + System.identityHashCode(null)
        ThreadUtils.getWorker().addTask(ExportResultTask(name, true, editor, sourceUri, outputUri))
    }
}
