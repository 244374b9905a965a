/*
 * Restarts DialogComponentsKt.IconTitle with two captured composable slots and a modifier.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PairContentLambda implements Function2 {
    public final ComposableLambda first;
    public final ComposableLambda second;
    public final Modifier modifier;
    public final int changed;

    /**
     * This constructor takes changed first rather than last, so call sites must pass it in this
     * position.
     */
    public PairContentLambda(
            int changed, ComposableLambda first,
            ComposableLambda second,
            Modifier modifier
    ) {
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Both slots are cast to Function2, which ComposableLambda implements. changed is forced
        // and adjusted, and the second invoke argument is ignored.
        DialogComponentsKt.IconTitle(
                (Function2) this.first, (Function2) this.second, this.modifier,
                composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
        );
        return Unit.INSTANCE;
    }
}
