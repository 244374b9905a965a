/*
 * Restarts PlaceholderKtKt.Placeholder with a captured enabled flag and modifier.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SpacerLambda implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final int changed;
    public final int changedFlags;

    public SpacerLambda(
            boolean enabled, Modifier modifier, int changed,
            int changedFlags
    ) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changed gets its low bit forced and goes through updateChangedFlags, while changedFlags
        // is passed as captured. The composer is the first invoke argument; the second is ignored.
        PlaceholderKtKt.Placeholder(
                this.enabled, this.modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                this.changedFlags
        );
        return Unit.INSTANCE;
    }
}
