/*
 * Main-thread task posted by ClarityOperationCall's init path; when run it queues event 30 for the
 * stored CommentListContentKt with ButtonCalls.buttonDispatch, the updater that sets the view's
 * visibility.
 */
package app.editor.menu;

import ly.img.android.pesdk.utils.ThreadUtils;

import app.editor.state.StateEventSetImpl;

public final class ButtonDispatchRunnable extends ThreadUtils.MainThreadRunnable {
    public final StateEventSetImpl stateEvents;
    public final CommentListContentKt view;

    public ButtonDispatchRunnable(StateEventSetImpl stateEventSetImpl, CommentListContentKt commentListContentKt) {
        this.stateEvents = stateEventSetImpl;
        this.view = commentListContentKt;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.stateEvents.scheduleEvent(30, this.view, ButtonCalls.buttonDispatch);
    }
}
