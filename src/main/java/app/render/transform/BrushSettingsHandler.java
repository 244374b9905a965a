/*
 * Call handler that, for a BrushPreview target, passes brushSettings.Y() to onPaintingUpdated only
 * when that value's c() returns true; the worker-thread flag is ignored.
 */
package app.render.transform;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.BrushSettings;

public final class BrushSettingsHandler implements CallRegistry.CallHandler {
    @Override
    public final void call(
        StateEventSetImpl stateEventSet,
        Object target,
        boolean useWorkerTrhead
    ) {
        BrushPreview preview = (BrushPreview) target;
        BrushSettings brushSettings = preview.brushSettings;

        if (brushSettings.Y().c()) {
            preview.onPaintingUpdated(brushSettings.Y());
        }
    }
}
