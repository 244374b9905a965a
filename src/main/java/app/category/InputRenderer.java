package app.category;

import G0.S0_2;
import G0.k_2;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that re-runs SelectionSuggestionDialog with the captured click handler, label,
 * modifier and event.
 */
public final class InputRenderer
implements Function2 {
    public final Function0 onClick;
    public final d_2 modifier;
    public final Function1 label;
    public final BannerEvent viewModel;
    public final int flags;

    public InputRenderer(Function0 function0, Function1 function1, d_2 modifier, BannerEvent bannerEvent, int n) {
        this.onClick = function0;
        this.label = function1;
        this.modifier = modifier;
        this.viewModel = bannerEvent;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        k_2 composer = (k_2)object;
        ((Integer)object2).getClass();
        d_2 modifier = this.modifier;
        // The Integer slot is reused for the captured BannerEvent; the incoming value is ignored.
        object2 = this.viewModel;
        // The flags are forwarded with bit 0 set.
        int n2 = S0_2.a(this.flags | 1);
        CategorySuggestionScreens.SelectionSuggestionDialog(this.onClick, this.label, modifier, (BannerEvent)object2, composer, n2);
        return Unit.INSTANCE;
    }
}
