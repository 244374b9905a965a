/*
 * Call handler for redo events that refreshes the item states of the MenuToolPanel it receives as
 * argument.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class RedoHandler implements CallRegistry.CallHandler {

    @Override
    public void call(StateEventSetImpl eventSet, Object arg, boolean isSynchron) {
        ((MenuToolPanel) arg).updateItemStates();
    }

}
