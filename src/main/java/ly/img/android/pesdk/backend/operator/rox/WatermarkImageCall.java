/*
 * A new watermark image invalidates the cached source size and bitmap readiness, and forces an
 * update before flagging the operation dirty.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry.CallHandler;
import app.editor.state.StateEventSetImpl;

public final class WatermarkImageCall implements CallHandler {
    @Override
    public final void call(StateEventSetImpl eventSet, Object event, boolean hasInitState) {
        RoxWatermarkOperation operation = (RoxWatermarkOperation) event;
        operation.sourceSize = null;
        operation.bitmapReady = false;
        operation.forceUpdate = true;
        operation.flagAsDirty();
    }
}
