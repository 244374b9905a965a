/*
 * Call handler that passes every event straight to onPositionChanged of the target, which must be
 * a ColorViewHolder, on the calling thread.
 */
package ly.img.android.pesdk.ui.viewholder;

import app.editor.state.StateEventSetImpl;

import calls.CallRegistry;

public final class ColorPositionListener implements CallRegistry.CallHandler {
    @Override
    public final void call(StateEventSetImpl stateEventSet, Object target, boolean isSynchron) {
        ((ColorViewHolder) target).onPositionChanged();
    }
}
