/*
 * Call handler for undo events that refreshes the item states of the MenuToolPanel it receives as
 * argument.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class UndoHandler implements CallRegistry.CallHandler {

    @Override
    public void call(StateEventSetImpl eventSet, Object arg, boolean isSynchron) {
        ((MenuToolPanel) arg).updateItemStates();
    }

}
