/*
 * Restart callback that reruns ResultScreens.showActionRow with the captured content function.
 */
package app.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BoxLambda implements Function2 {
    public final int $$changed;
    public final Function1 $content;

    public BoxLambda(int i, Function1 function1) {
        $content = function1;
        $$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Function1 function1 = $content;
        // Here the normalized flags, with their lowest bit set, come first, then the Composer,
        // then the content function; the boxed int argument is ignored.
        ResultScreens.showActionRow(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer, function1);
        return Unit.INSTANCE;
    }
}
