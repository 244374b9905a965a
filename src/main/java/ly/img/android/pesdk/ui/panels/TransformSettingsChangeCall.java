/*
 * Init handler for the transform panel. If the event set has an init state for HORIZONTAL_FLIP, it
 * queues a slider refresh on the main thread; if it has one for ASPECT, it queues an aspect list
 * update there.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class TransformSettingsChangeCall implements CallRegistry.CallHandler {
    @Override
    public final void call(StateEventSetImpl stateEvent, Object instance, boolean paramBoolean) {
        TransformToolPanel panel = (TransformToolPanel) instance;
        // The two checks are independent, so an event set carrying both keys queues both tasks.
        if (stateEvent.hasInitState("TransformSettings.HORIZONTAL_FLIP")) {
            ThreadUtils.runOnMainThread(new TransformRefreshTask(panel));
        }
        if (stateEvent.hasInitState("TransformSettings.ASPECT")) {
            ThreadUtils.runOnMainThread(new TransformAspectTask(panel));
        }
    }
}
