/*
 * Implements the event-call interface, whose call takes no force-sync flag. It wraps the editor
 * show state in a ShowStateTask and queues that task on the main thread.
 */
package accessors;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.utils.ThreadUtils;
import events.StateEventSet;

public final class ShowStateWorkerCall implements StateEventSet.EventCallHandler {
    @Override // calls.StateEventSet.EventCallHandler
    public final void call(StateEventSetImpl stateEventSet, Object obj) {
        EditorShowState editorShowState = (EditorShowState) obj;
        ThreadUtils.runOnMainThread(new ShowStateTask(editorShowState));
    }
}
