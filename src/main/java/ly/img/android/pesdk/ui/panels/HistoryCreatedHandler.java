/*
 * Call handler for the history-created event that refreshes the item states of the MenuToolPanel
 * it receives; any other argument type fails the cast.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class HistoryCreatedHandler implements CallRegistry.CallHandler {

    @Override
    public void call(StateEventSetImpl eventSet, Object arg, boolean isSynchron) {
        ((MenuToolPanel) arg).updateItemStates();
    }

}
