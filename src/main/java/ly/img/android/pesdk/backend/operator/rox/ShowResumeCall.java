/*
 * Worker-thread handler for editor resume: while the operation is enabled and the lazily fetched
 * save state is not saving, re-applies the selected clip and then clears busy.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry.CallHandler;
import calls.SelectedVideoClip;
import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.EditorSaveState;

public final class ShowResumeCall implements CallHandler {
    @Override
    public final void call(StateEventSetImpl eventSet, Object event, boolean hasInitState) {
        RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) event;
        // If either condition fails, busy is left as it was.
        if (operation.isEnabled && !((EditorSaveState) operation.saveStateLazy.getValue()).saving) {
            RoxVideoCompositionOperation.VideoCompositionSettings settings = operation.getSettings();
            SelectedVideoClip selectedClip = operation.getSettings().getSelectedClip();
            // Writes the clip back into the settings field. A null clip leaves the source URI
            // unchanged, while a non-null clip copies its URI.
            settings.selectedClip = selectedClip;
            if (selectedClip != null) {
                settings.setSourceUri(selectedClip.getSourceUri());
            }
            operation.setBusy(false);
        }
    }
}
