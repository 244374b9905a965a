/*
 * Captures an event callback, a modifier and a changed mask. On invoke with a Composer, it calls
 * ActionBarKt.ActionBar with them; the second argument is ignored.
 */
package app.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierEventLambda implements Function2 {
    public final Function1 onEvent;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The constructor takes the mask first, then the modifier, then the callback.
     */
    public ModifierEventLambda(int i, Modifier modifier, Function1 function1) {
        this.onEvent = function1;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1 function1 = this.onEvent;
        // ActionBar takes the flags and composer before the modifier and callback, unlike the
        // other calls in this package, and gets no trailing int.
        ActionBarKt.ActionBar(updateChangedFlags, composer, this.modifier, function1);
        return Unit.INSTANCE;
    }
}
