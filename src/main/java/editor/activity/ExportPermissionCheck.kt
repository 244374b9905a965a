/*
 * Starts an export, first asking for the notification permission on Android 13 (TIRAMISU) and
 * later, where that permission is requested at runtime. On those versions the request is posted to
 * the main thread, and ExportPermissionCallback starts the export once the user answers. On older
 * versions the export starts at once, with no request.
 */
package editor.activity

import ly.img.android.pesdk.ui.activity.EditorActivity
import android.os.Build
import kotlin.jvm.internal.Ref
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.utils.ThreadUtils
import ui.support.PermissionRequestTask
import ui.support.PermissionRequester

class ExportPermissionCheck(
    private val editor: EditorActivity,
    private val saveState: EditorSaveState,
    private val exportFlag: Ref.BooleanRef
) : () -> Unit {

    override fun invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val dispatcher = ActivityHolder.IntentDispatcher(editor)
            ThreadUtils.runOnMainThread(
                PermissionRequestTask(
                    dispatcher, PermissionRequester.POST_NOTIFICATIONS_PERMISSIONS,
                    ExportPermissionCallback(editor, saveState, exportFlag)
                )
            )
        } else {
            EditorActivity.startExport(editor, saveState, exportFlag.element)
        }
    }
}
