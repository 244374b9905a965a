package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Recomposition lambda that re-runs the LengthCounter composable with the arguments captured when
 * it was built.
 */
public final class ComposeRecomposeAction implements Function2 {

    public final ItemStateReference viewState;
    public final int index;
    public final boolean enabled;
    public final Modifier modifier;
    public final int flags;

    public ComposeRecomposeAction(ItemStateReference viewState, int i, boolean z, Modifier modifier, int i2) {
        this.viewState = viewState;
        this.index = i;
        this.enabled = z;
        this.modifier = modifier;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is forced on before the flags go to updateChangedFlags, so the restarted call gets
        // updated flags; the group's own Integer argument is ignored.
        int i3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ListingForms.LengthCounter(this.viewState, this.index, this.enabled, this.modifier, composer, i3);
        return Unit.INSTANCE;
    }
}
