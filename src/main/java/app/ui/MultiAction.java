/*
 * Picks one of three behaviours by kind. 0 clears a MutableState flag, 1 reports whether a
 * DismissController's drawer is Closed, and any other value runs a Function0.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import drawer.DrawerPosition;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiAction implements Function0 {
    public final int kind;
    public final Object target;

    public MultiAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((MutableState) target).setValue(false);
                return Unit.INSTANCE;
            case 1:
                // When kind is 1, target must be a DismissController. Its anchored state's current
                // value is compared by reference with DrawerPosition.Closed.
                return Boolean.valueOf(((DrawerPosition) ((DismissController) target).anchoredState.currentState.getValue()) == DrawerPosition.Closed);
            default:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
