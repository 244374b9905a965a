package editor.activity

import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.state.ProgressState

class ExportFinishAction(
    private val editor: EditorScreen,
    private val result: EditorSDKResult.a_2
) : () -> Unit {
    override fun invoke() {
        val progressState: ProgressState = editor.getStateHandler().D(ProgressState::class)
        synchronized(progressState) {
            // compareAndSet lets only the first caller clear the export progress, even if
            // finishing runs twice.
            if (progressState.f.compareAndSet(true, false)) {
                progressState.d("ProgressState.EXPORT_FINISH", false)
                val samples = progressState.h
                synchronized(samples) {
                    samples.a.clear()
                }
            }
        }

        // The result is handed over before finish() so the caller receives it.
        editor.finishWithResult(result)
        editor.finish()
    }
}
