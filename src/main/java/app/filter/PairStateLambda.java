/*
 * Stores two one-argument callbacks and a changed mask. When invoked with a Composer, it calls
 * FilterComponentsKt.FilterPanel with them; the second invoke argument is ignored.
 */
package app.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairStateLambda implements Function2 {
    public final Function1 $isNegated;
    public final Function1 $setNegated;
    public final int $$changed;

    public PairStateLambda(Function1 function1, Function1 function12, int i) {
        this.$isNegated = function1;
        this.$setNegated = function12;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is ORed in before updateChangedFlags. FilterPanel takes no trailing int after the
        // mask.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Function1 function1 = this.$isNegated;
        FilterComponentsKt.FilterPanel(function1, this.$setNegated, composer, intValue);
        return Unit.INSTANCE;
    }
}
