/*
 * Call handler for the trim mute-state event that refreshes the item states of the MenuToolPanel
 * it receives.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class TrimMuteHandler implements CallRegistry.CallHandler {

    @Override
    public void call(StateEventSetImpl eventSet, Object arg, boolean isSynchron) {
        ((MenuToolPanel) arg).updateItemStates();
    }

}
