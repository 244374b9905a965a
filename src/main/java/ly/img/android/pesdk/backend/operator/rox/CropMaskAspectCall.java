/*
 * Synchronous handler for the transform aspect key: casts the event to RoxCropMaskOperation and
 * flags it dirty every time.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry.CallHandler;
import app.editor.state.StateEventSetImpl;

public final class CropMaskAspectCall implements CallHandler {
    @Override
    public final void call(StateEventSetImpl eventSet, Object event, boolean hasInitState) {
        RoxCropMaskOperation operation = (RoxCropMaskOperation) event;
        operation.flagAsDirty();
    }
}
