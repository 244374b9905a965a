package editor.activity

import kotlin.jvm.internal.Ref
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ui.support.PermissionRequester

class ExportPermissionCallback(
    private val editor: EditorScreen,
    private val saveState: EditorSaveState,
    private val exportFlag: Ref.BooleanRef
) : PermissionRequester.PermissionResultCallback {
    /**
     * Export proceeds whether the permission is granted or denied, so a refusal never blocks
     * saving.
     */
    override fun onGranted() {
        editor.export(saveState, exportFlag.element)
    }

    override fun onDenied() {
        editor.export(saveState, exportFlag.element)
    }
}
