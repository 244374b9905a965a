/*
 * Restarts DrawerKt.Scrim with a captured checked flag, toggle callback, ReceiverPropertyRef, long
 * value and modifier.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleLambda implements Function2 {
    public final boolean checked;
    public final Function0 onToggle;
    public final ReceiverPropertyRef interactionSource;
    /**
     * A raw long handed to Scrim unchanged.
     */
    public final long elevation;
    public final Modifier modifier;
    public final int changed;

    public ToggleLambda(
            boolean checked, Function0 onToggle, ReceiverPropertyRef interactionSource,
            long elevation, Modifier modifier, int changed
    ) {
        this.checked = checked;
        this.onToggle = onToggle;
        this.interactionSource = interactionSource;
        this.elevation = elevation;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changed gets its low bit forced and is adjusted by updateChangedFlags on every invoke.
        // The composer comes from the first argument and the second is ignored.
        DrawerKt.Scrim(
                this.checked, this.onToggle, this.interactionSource, this.elevation,
                this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
        );
        return Unit.INSTANCE;
    }
}
