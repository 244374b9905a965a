/*
 * Replays a TopAppBarKtKt.NavigateUpButton call with a captured click callback and modifier each
 * time it is invoked with a Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonRenderer implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public ButtonRenderer(Function0 onClick, Modifier modifier, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The trailing 0 is passed as a literal. Only the stored changed mask is rewritten, with
        // bit 0 set, and the mask given to invoke is ignored.
        TopAppBarKtKt.NavigateUpButton(onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
        return Unit.INSTANCE;
    }
}
