/*
 * Main-thread step that ends an export: it clears the progress state's exporting flag, then sends
 * the built result and finishes the editor.
 */
package editor.activity

import ly.img.android.pesdk.ui.activity.EditorActivity
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.state.ProgressState

class ExportFinishAction(
    private val editor: EditorActivity,
    private val result: EditorSDKResult.Builder
) : () -> Unit {
    override fun invoke() {
        val progressState: ProgressState = editor.getStateHandler().getState(ProgressState::class)
        synchronized(progressState) {
            // Only the caller that flips exporting from true to false dispatches EXPORT_FINISH and
            // clears the samples; sending the result and finishing run either way.
            if (progressState.exporting.compareAndSet(true, false)) {
                progressState.dispatchEvent("ProgressState.EXPORT_FINISH", false)
                val samples = progressState.samples
                synchronized(samples) {
                    samples.values.clear()
                }
            }
        }

        editor.sendResult(result)
        editor.finish()
    }
}
