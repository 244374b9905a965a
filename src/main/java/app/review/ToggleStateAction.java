/*
 * Flips the expanded state of the captured ToggleState, but opens it only while visible is true.
 */
package app.review;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final ToggleState $state;

    public ToggleStateAction(ToggleState toggleState) {
        $state = toggleState;
    }

    @Override
    public final Object invoke() {
        ToggleState toggleState = $state;
        boolean expanded = toggleState.getExpanded();
        MutableState<Boolean> expandedState = toggleState.expanded;
        // Closing happens whenever the state is expanded. When it is closed and not visible, the
        // call changes nothing.
        if (expanded) {
            expandedState.setValue(Boolean.FALSE);
        } else if (toggleState.visible.getValue().booleanValue()) {
            expandedState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
