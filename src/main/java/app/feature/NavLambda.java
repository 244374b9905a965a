/*
 * Keeps a SingleSelectState, a back callback, two one-argument callbacks, another no-argument
 * callback and a modifier so SingleSelectUiKt.SingleSelectContent can be called again with any
 * Composer. The fields are final and set once, so every call passes identical values.
 */
package app.feature;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavLambda implements Function2 {
    public final Function0 onBack;
    public final Function1 onFirst;
    public final Function0 onThird;
    public final int flags;
    public final Modifier modifier;
    public final Function1 onSecond;
    public final SingleSelectState provider;

    public NavLambda(SingleSelectState singleSelectState, Function0 function0, Function1 function1, Function1 function12, Function0 function02, Modifier modifier, int i) {
        this.provider = singleSelectState;
        this.onBack = function0;
        this.onFirst = function1;
        this.onSecond = function12;
        this.onThird = function02;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is forced on, then updateChangedFlags is applied; the incoming Integer is
        // not used.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // onFirst and onSecond are passed in constructor order, so swapping the two Function1
        // constructor arguments would silently swap their roles.
        SingleSelectUiKt.SingleSelectContent(this.provider, this.onBack, this.onFirst, this.onSecond, this.onThird, this.modifier, composer, intValue);
        return Unit.INSTANCE;
    }
}
