/*
 * Recomposition entry that replays SearchAnimatedVisibility with the captured enabled flag,
 * modifier and change mask whenever Compose restarts that scope.
 */
package app.search.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BooleanContentWrapper implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final int flags;

    public BooleanContentWrapper(boolean z, Modifier modifier, int i) {
        this.enabled = z;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on so the replay runs instead of skipping, e.g. captured flags 4 become
        // 5 before updateChangedFlags. The trailing 0 is passed as a constant, and the Integer
        // second argument is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SearchScreenKtKt.SearchAnimatedVisibility(this.enabled, this.modifier, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
