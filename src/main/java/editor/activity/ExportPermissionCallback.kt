/*
 * Handles the answer to the notification permission request. Whether it is granted or denied, it
 * starts the export with the same save state and the flag's value at that moment, so the answer
 * never stops the export.
 */
package editor.activity

import ly.img.android.pesdk.ui.activity.EditorActivity
import kotlin.jvm.internal.Ref
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ui.support.PermissionRequester

class ExportPermissionCallback(
    private val editor: EditorActivity,
    private val saveState: EditorSaveState,
    private val exportFlag: Ref.BooleanRef
) : PermissionRequester.PermissionResultCallback {
    override fun onGranted() {
        EditorActivity.startExport(editor, saveState, exportFlag.element)
    }

    override fun onDenied() {
        EditorActivity.startExport(editor, saveState, exportFlag.element)
    }
}
