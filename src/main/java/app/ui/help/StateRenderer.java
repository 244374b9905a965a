package app.ui.help;

import G0.S0_2;
import G0.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that re-runs TabTitle for one captured DraftState.
 */
public final class StateRenderer
implements Function2 {
    public final DraftState viewModel;
    public final int flags;

    public StateRenderer(DraftState draftState, int n) {
        this.viewModel = draftState;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        k_2 composer = (k_2)object;
        int n = (Integer)object2;
        // The passed Integer is overwritten; the captured flags with bit 0 set are used.
        n = S0_2.a(this.flags | 1);
        HelpComposables.TabTitle(this.viewModel, composer, n);
        return Unit.INSTANCE;
    }
}
