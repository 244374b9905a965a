/*
 * Stores the arguments of a TitledSectionKt.TitledSection call plus both a changed mask and the
 * $$default mask. It replays the call when invoked with a Composer and ignores the second
 * argument.
 */
package app.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledItemLambda implements Function2 {
    public final String $title;
    public final Modifier $modifier;
    public final String $bounceable;
    public final boolean $enabled;
    public final Function0 $placeholder;
    public final int $$changed;
    public final int $$default;

    /**
     * The two trailing ints are i for $$changed and i2 for $$default. Only $$changed is altered
     * before use, while $$default is passed through unchanged.
     */
    public TitledItemLambda(String str, Modifier modifier, String str2, boolean z, Function0 function0, int i, int i2) {
        this.$title = str;
        this.$modifier = modifier;
        this.$bounceable = str2;
        this.$enabled = z;
        this.$placeholder = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        Composer composer = (Composer) obj;
        int i = this.$$changed | 1;
        String str = this.$title;
        Function0 function0 = this.$placeholder;
        Modifier modifier = this.$modifier;
        String str2 = this.$bounceable;
        boolean z = this.$enabled;
        int i2 = this.$$default;
        // Only $$changed gets bit 0 and updateChangedFlags; for example, a stored 2 becomes
        // updateChangedFlags(3). $$default goes into the final slot as stored, unlike the other
        // lambdas here, which pass 0.
        intValue = RecomposeScopeImplKt.updateChangedFlags(i);
        TitledSectionKt.TitledSection(str, modifier, str2, z, function0, composer, intValue, i2);
        return Unit.INSTANCE;
    }
}
