package app.category;

import G0.S0_2;
import G0.k_2;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that re-runs ClearButton with the captured action and modifier.
 */
public final class ToggleRenderer
implements Function2 {
    public final Function0 onToggle;
    public final d_2 modifier;
    public final int flags;

    public ToggleRenderer(Function0 function0, d_2 modifier, int n) {
        this.onToggle = function0;
        this.modifier = modifier;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        k_2 composer = (k_2)object;
        ((Integer)object2).getClass();
        // The flags are forwarded with bit 0 set; the incoming Integer is ignored.
        int n2 = S0_2.a(this.flags | 1);
        FilterComposables.ClearButton(this.onToggle, this.modifier, composer, n2);
        return Unit.INSTANCE;
    }
}
