/*
 * Restart callback that reruns ActionButtons.AnimatedActionButton with the Unit callback, the
 * Boolean supplier and the modifier captured at construction. The Composer comes from the first
 * argument; the boxed int in the second argument is unboxed and ignored.
 */
package app.feed5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PairLambda implements Function2 {
    public final Function0<Unit> $first;
    public final Function0<Boolean> $second;
    public final Modifier $modifier;
    public final int $$changed;

    public PairLambda(Function0<Unit> function0, Function0<Boolean> function02, Modifier modifier, int i) {
        $first = function0;
        $second = function02;
        $modifier = modifier;
        $$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Function0<Boolean> function0 = $second;
        Modifier modifier = this.$modifier;
        // AnimatedActionButton is reached through the ActionButtons singleton. The flags get their
        // lowest bit set and are normalized, and a trailing 0 follows them.
        ActionButtons.INSTANCE.AnimatedActionButton($first, function0, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
