/*
 * Two-way handler: type 0 is ButtonCalls' init call for a CommentListContentKt, and any other type
 * flags a RoxClarityOperation dirty unconditionally.
 */
package app.editor.menu;

import ly.img.android.pesdk.backend.operator.rox.RoxClarityOperation;
import ly.img.android.pesdk.utils.ThreadUtils;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class ClarityOperationCall implements CallRegistry.CallHandler {
    // Selects which of the bundled handlers this instance runs.
    public final int type;

    public ClarityOperationCall(int i) {
        this.type = i;
    }

    @Override // events.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        if (this.type == 0) {
            CommentListContentKt commentListContentKt = (CommentListContentKt) obj;
            // The view is refreshed only if a tool enter, leave or revert state is already set;
            // the update goes through ButtonDispatchRunnable on the main thread and is posted once
            // even if several states match.
            if (stateEventSetImpl.hasInitState("UiStateMenu.ENTER_TOOL") || stateEventSetImpl.hasInitState("UiStateMenu.LEAVE_TOOL") || stateEventSetImpl.hasInitState("UiStateMenu.LEAVE_AND_REVERT_TOOL")) {
                ThreadUtils.runOnMainThread(new ButtonDispatchRunnable(stateEventSetImpl, commentListContentKt));
                return;
            }
            return;
        }
        ((RoxClarityOperation) obj).flagAsDirty();
    }
}
