/*
 * Init handler for the crop mask operation: flags it dirty only if the event set holds an init
 * state for the transform aspect key or the export-start key.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry.CallHandler;
import app.editor.state.StateEventSetImpl;

public final class CropMaskCall implements CallHandler {
    @Override
    public final void call(StateEventSetImpl eventSet, Object event, boolean hasInitState) {
        RoxCropMaskOperation operation = (RoxCropMaskOperation) event;
        if (eventSet.hasInitState("TransformSettings.ASPECT") || eventSet.hasInitState("ProgressState.EXPORT_START")) {
            operation.flagAsDirty();
        }
    }
}
