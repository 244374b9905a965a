package tasks

import android.net.Uri
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

/** Tells the save state's export callback that the export of the source to the output is done. */
class ExportDoneTask(
    private val saveState: EditorSaveState,
    private val stateHandler: StateHandler,
    private val sourceUri: Uri?,
    private val outputUri: Uri?
) : Runnable {
    override fun run() {
        saveState.callback?.invoke(stateHandler, sourceUri, outputUri)
    }
}
