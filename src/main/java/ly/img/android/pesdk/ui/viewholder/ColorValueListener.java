/*
 * Call handler that passes every event to onColorValueChanged of the target ColorViewHolder on the
 * calling thread, without checking which states changed.
 */
package ly.img.android.pesdk.ui.viewholder;

import app.editor.state.StateEventSetImpl;

import calls.CallRegistry;

public final class ColorValueListener implements CallRegistry.CallHandler {
    @Override
    public final void call(StateEventSetImpl stateEventSet, Object target, boolean isSynchron) {
        ((ColorViewHolder) target).onColorValueChanged();
    }
}
