/*
 * Init handler for layer combining: flags the operation dirty if any one of the five keys
 * registered in LayerCombineCalls has an init state. The checks short-circuit left to right, and
 * if none match, nothing happens.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry.CallHandler;
import app.editor.state.StateEventSetImpl;

public final class LayerCombineCall implements CallHandler {
    @Override
    public final void call(StateEventSetImpl eventSet, Object event, boolean hasInitState) {
        RoxLayerCombineOperation operation = (RoxLayerCombineOperation) event;
        if (eventSet.hasInitState("EditorShowState.CANVAS_MODE") || eventSet.hasInitState("HistoryState.HISTORY_CREATED")
                || eventSet.hasInitState("LayerListSettings.LAYER_LIST") || eventSet.hasInitState("LayerListSettings.PREVIEW_DIRTY")
                || eventSet.hasInitState("TransformSettings.TRANSFORMATION")) {
            operation.flagAsDirty();
        }
    }
}
