package app.ui.help;

import G0.S0_2;
import G0.k_2;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import p0.b_2;

/**
 * Composable lambda that re-runs HelpPage with the captured text, click handler, state and
 * modifier.
 */
public final class ButtonRenderer
implements Function2 {
    public final b_2 colors;
    public final d_2 modifier;
    public final Function0 onClick;
    public final String text;
    public final int flags;

    public ButtonRenderer(String string, Function0 function0, b_2 pagerState, d_2 modifier, int n) {
        this.text = string;
        this.onClick = function0;
        this.colors = pagerState;
        this.modifier = modifier;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        k_2 composer = (k_2)object;
        ((Integer)object2).getClass();
        // Flags are passed on with bit 0 forced on; the incoming Integer is ignored.
        int n2 = S0_2.a(this.flags | 1);
        HelpComposables.HelpPage(this.text, this.onClick, this.colors, this.modifier, composer, n2);
        return Unit.INSTANCE;
    }
}
