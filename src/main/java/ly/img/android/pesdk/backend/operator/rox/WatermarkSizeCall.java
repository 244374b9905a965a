package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry.CallHandler;
import app.editor.state.StateEventSetImpl;

/**
 * The size key forces an update but, unlike the image key, keeps the cached source size and bitmap
 * readiness.
 */
public final class WatermarkSizeCall implements CallHandler {
    @Override
    public final void call(StateEventSetImpl eventSet, Object event, boolean hasInitState) {
        RoxWatermarkOperation operation = (RoxWatermarkOperation) event;
        operation.forceUpdate = true;
        operation.flagAsDirty();
    }
}
