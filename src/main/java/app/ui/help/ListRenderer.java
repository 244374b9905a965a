package app.ui.help;

import G0.S0_2;
import G0.k_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import m0.E_2;

/**
 * Composable lambda that re-runs HelpItemList with the captured list, handler, state and enabled
 * flag.
 */
public final class ListRenderer
implements Function2 {
    public final boolean enabled;
    public final Function1 onItemClick;
    public final E_2 state;
    public final List items;
    public final int flags;

    public ListRenderer(int n, List list, Function1 function1, E_2 listState, boolean bl) {
        this.items = list;
        this.enabled = bl;
        this.state = listState;
        this.onItemClick = function1;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        k_2 composer = (k_2)object;
        int n = (Integer)object2;
        // The incoming Integer is replaced here, so only the captured flags (with bit 0 set) are
        // used.
        n = S0_2.a(this.flags | 1);
        HelpComposables.HelpItemList(n, composer, this.items, this.onItemClick, this.state, this.enabled);
        return Unit.INSTANCE;
    }
}
