/*
 * Single handler class whose behavior is chosen by classId. Id 0 only casts its argument to
 * RoxWatermarkOperation. Any other id treats the argument as a UiStateMenu and, when hasInitState
 * is false, clears needsRedraw; when it is true, the menu is left untouched.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry.CallHandler;
import app.editor.state.StateEventSetImpl;
import ui.UiStateMenu;

public final class WatermarkModeCall implements CallHandler {
    // Selects which of the merged handlers runs
    public final int classId;

    public WatermarkModeCall(int classId) {
        this.classId = classId;
    }

    @Override
    public final void call(StateEventSetImpl eventSet, Object argument, boolean hasInitState) {
        switch (this.classId) {
            case 0:
                {
                    RoxWatermarkOperation operation = (RoxWatermarkOperation) argument;
                    return;
                }
            default:
                {
                    UiStateMenu menu = (UiStateMenu) argument;
                    if (!hasInitState) {
                        menu.needsRedraw = false;
                    }
                    return;
                }
        }
    }
}
