/*
 * Compose restart lambda that re-invokes EmptyState with the captured modifier when its recompose
 * scope has to run again.
 */
package app.settings.compose;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class ComposeRecomposer implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ int changedFlags;

    public /* synthetic */ ComposeRecomposer(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // OR-ing in 1 sets bit 0 of the changed mask so the restarted call is treated as forced;
        // updateChangedFlags then adapts the stored bits for reuse, and the trailing 0 below is
        // the default mask, so the modifier is passed as captured.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SettingsComposablesKt.EmptyState(this.modifier, (Composer) composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
