package editor.activity

import android.net.Uri
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.RoxOperation
import ly.img.android.pesdk.backend.operator.rox.RoxOperator
import ly.img.android.pesdk.utils.ClassArrays

/**
 * Exports on the GL thread while no canvas is shown: renders the export chain until the save
 * operation has finished.
 */
class HeadlessExportTask(
    private val saveState: EditorSaveState,
    private val editor: DraftState,
    private val callback: (StateHandler, Uri?, Uri?) -> Unit
) : Runnable {
    override fun run() {
        saveState.callback = callback
        val operator = RoxOperator(editor.getStateHandler(), true)
        operator.setOperations(ClassArrays.load(RoxOperation::class.java, 2130903055), true)
        while (saveState.saving) {
            operator.render(false)
        }
    }
}
