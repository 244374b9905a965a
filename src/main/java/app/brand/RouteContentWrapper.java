/*
 * Replays one of two composable calls, chosen by kind, so Compose can rerun it on recomposition.
 * For kind 0, the stored owner, block and argument are cast to a BrandSelectUiState and two
 * Function1 callbacks for SearchBar. For any other kind, they are treated as a HomeBannerState, a
 * Function2 and a Modifier for FeedContent.
 */
package app.brand;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.feed6.FeedComposablesKt;
import app.feed6.HomeBannerState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RouteContentWrapper implements Function2 {
    /**
     * Selects the target: 0 means SearchBar and every other value means FeedContent. It must agree
     * with the types stored in owner, block and argument, or the casts throw.
     */
    public final int kind;
    public final int flags;
    public final Object owner;
    public final Function block;
    public final Object argument;

    public RouteContentWrapper(Object owner, Function block, Object argument, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.block = block;
        this.argument = argument;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object unusedChanged) {
        int ii = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) unusedChanged).intValue();
        switch (ii) {
            case 0:
                // Both branches set bit 0 so the replayed call is forced to run.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                Function1 arg2 = (Function1) this.block;
                Function1 arg1 = (Function1) this.argument;
                SelectionDialogsKt.SearchBar((BrandSelectUiState) this.owner, arg2, arg1, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                Function2 block = (Function2) this.block;
                Modifier modifier = (Modifier) this.argument;
                FeedComposablesKt.FeedContent((HomeBannerState) this.owner, block, modifier, composer, changed2, 0);
                return Unit.INSTANCE;
        }
    }
}
