/*
 * Holds a text, a no-argument callback and a changed mask. When invoked with a Composer, it calls
 * FilterComponents.FilterButton with the text and callback.
 */
package app.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextButtonLambda implements Function2 {
    public final String $text;
    public final Function0 $enabled;
    public final int $$changed;

    public TextButtonLambda(String str, Function0 function0, int i) {
        this.$text = str;
        this.$enabled = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The mask is ORed with 1 and normalized by updateChangedFlags. FilterButton takes no int
        // after it.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        String str = this.$text;
        Function0 function0 = this.$enabled;
        FilterComponents.FilterButton(str, function0, composer, intValue);
        return Unit.INSTANCE;
    }
}
