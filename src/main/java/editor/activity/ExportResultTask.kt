/*
 * Worker task that builds the editor's result. exportDone picks the status EXPORT_DONE or
 * DONE_WITHOUT_EXPORT, and the settings dump plus any source and output URIs are written into the
 * result intent. It then marks the show state as exported and posts ExportFinishAction to the main
 * thread, which sends the result and finishes the editor.
 */
package editor.activity

import ly.img.android.pesdk.ui.activity.EditorActivity
import android.net.Uri
import bundle.ResultBundleWriter
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.utils.ThreadUtils
import app.editor.state.SettingsList

class ExportResultTask(
    name: String,
    private val exportDone: Boolean,
    private val editor: EditorActivity,
    private val sourceUri: Uri?,
    private val outputUri: Uri?
) : ThreadUtils.NamedTask(name) {
    override fun run() {
        val status: EditorSDKResult.Status =
            if (exportDone) EditorSDKResult.Status.EXPORT_DONE else EditorSDKResult.Status.DONE_WITHOUT_EXPORT
        val builder = EditorSDKResult.Builder(status)
        val dump = editor.getStateHandler().createSettingsListDump()
        val result = builder.result
        ResultBundleWriter.put(result.intent, EditorSDKResult.SETTINGS_LIST, SettingsList::class, dump)
        // A null URI is left out of the result intent rather than written as an entry.
        sourceUri?.let {
            ResultBundleWriter.put(result.intent, EditorSDKResult.SOURCE_URI, Uri::class, it)
        }
        outputUri?.let {
            ResultBundleWriter.put(result.intent, EditorSDKResult.RESULT_URI, Uri::class, it)
        }

        // Set on the worker thread before the finish action is posted, so the flag is already true
        // when the result is sent.
        editor.getStateHandler().getState(EditorShowState::class).isExported = true
        val finishAction = ExportFinishAction(editor, builder)
        ThreadUtils.runOnMainThread(Runnable { finishAction() })
    }
}
