/*
 * Captures the arguments of one DialogHostKt.showAdaptiveDialog call and replays them, with the
 * Composer it receives, each time invoke runs.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import composables.ContentLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRenderer implements Function2 {
    public final Function0 onClick;
    public final long width;
    public final long height;
    public final ContentLambda shape;
    public final int changed;

    public ActionRenderer(Function0 onClick, long width, long height, ContentLambda shape, int changed) {
        this.onClick = onClick;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored mask gets bit 0 set and then goes through updateChangedFlags. The mask passed
        // as the second invoke argument is never read, so callers cannot change the flags at call
        // time.
        DialogHostKt.showAdaptiveDialog(onClick, width, height, shape, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
