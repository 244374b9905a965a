/*
 * Synchronous handler for the layer-list key: casts the event to RoxLayerCombineOperation and
 * flags it dirty every time.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry.CallHandler;
import app.editor.state.StateEventSetImpl;

public final class LayerListCall implements CallHandler {
    @Override
    public final void call(StateEventSetImpl eventSet, Object event, boolean hasInitState) {
        RoxLayerCombineOperation operation = (RoxLayerCombineOperation) event;
        operation.flagAsDirty();
    }
}
