/*
 * Routes pipette state events to a ColorViewHolder target. When the event set reports the position
 * or smooth-color state, it posts a task built around the holder to the main thread, so the holder
 * is updated there whatever thread delivers the event.
 */
package ly.img.android.pesdk.ui.viewholder;

import app.editor.state.StateEventSetImpl;

import calls.CallRegistry;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class ColorPipetteListener implements CallRegistry.CallHandler {
    @Override
    public final void call(StateEventSetImpl stateEventSet, Object target, boolean isSynchron) {
        ColorViewHolder holder = (ColorViewHolder) target;
        if (stateEventSet.hasInitState("ColorPipetteState.POSITION")) {
            ThreadUtils.runOnMainThread(new PositionChangedTask(holder));
        }

        if (stateEventSet.hasInitState("ColorPipetteState.SMOOTH_COLOR")) {
            ThreadUtils.runOnMainThread(new ColorValueChangedTask(holder));
        }
    }
}
