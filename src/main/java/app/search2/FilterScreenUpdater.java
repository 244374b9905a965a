/*
 * Re-runs DetailSearchScreen with three callbacks, a modifier, a DetailSearchViewModel and the
 * masks captured at construction whenever it is invoked with a Composer. The Int argument is
 * unboxed and discarded.
 */
package app.search2;

import jp.co.ixralia.fril.ui.search.detail.DetailSearchViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterScreenUpdater implements Function2 {
    public final Function1 firstCallback;
    public final Modifier modifier;
    public final Function0 secondCallback;
    public final Function2 thirdCallback;
    public final DetailSearchViewModel viewModel;
    public final int changed;
    /**
     * Bitmask of the parameters that were left to their default values. It is forwarded as stored
     * on every re-run rather than recomputed.
     */
    public final int defaults;

    public FilterScreenUpdater(Function1 firstCallback, Modifier modifier, Function0 secondCallback, Function2 thirdCallback, DetailSearchViewModel viewModel, int changed, int defaults) {
        this.firstCallback = firstCallback;
        this.modifier = modifier;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        DetailSearchViewModel viewModel = this.viewModel;
        // Only the change mask is altered: bit 0 is set, so a stored 16 becomes 17 before
        // updateChangedFlags.
        int flags = this.changed | 1;
        int defaults = this.defaults;
        DetailSearchScreenKtKt.DetailSearchScreen(this.firstCallback, this.modifier, this.secondCallback, this.thirdCallback, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(flags), defaults);
        return Unit.INSTANCE;
    }
}
