/*
 * Holds a TransactionTab and a changed-flags int, and renders HelpComposablesKt.TabTitle with them
 * on each invocation. The incoming Integer is ignored in favour of the stored flags with bit 0
 * forced on, e.g. 2 | 1 = 3.
 */
package app.ui.help;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateRenderer
implements Function2 {
    public final TransactionTab viewModel;
    public final int flags;

    public StateRenderer(TransactionTab draftState, int n) {
        this.viewModel = draftState;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int n = (Integer)object2;
        n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        HelpComposablesKt.TabTitle(this.viewModel, composer, n);
        return Unit.INSTANCE;
    }
}
