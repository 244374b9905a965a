/*
 * Init handler for the layer list settings. If the event set reports the image-rect init state, it
 * posts a task that applies the show state on the main thread; otherwise it does nothing.
 */
package accessors;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.utils.ThreadUtils;
import calls.CallRegistry;

public final class LayerListImageRectTrigger implements CallRegistry.CallHandler {
    @Override // calls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSet, Object obj, boolean forceSync) {
        LayerListSettings settings = (LayerListSettings) obj;
        if (stateEventSet.hasInitState("EditorShowState.IMAGE_RECT")) {
            ThreadUtils.runOnMainThread(new LayerListUpdateTask(settings, stateEventSet));
        }
    }
}
