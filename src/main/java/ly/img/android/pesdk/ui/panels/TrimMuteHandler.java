package ly.img.android.pesdk.ui.panels;

import statecall.CallRegistry;
import app.editor.state.StateEventSetImpl;

/**
 * A mute change alters the item states, so they are refreshed.
 */
public final class TrimMuteHandler implements CallRegistry.CallHandler {

    @Override
    public void handle(StateEventSetImpl eventSet, Object arg, boolean hasSynchronyCall) {
        ((MenuToolPanel) arg).updateItemStates();
    }

}
