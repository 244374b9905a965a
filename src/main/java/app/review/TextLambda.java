/*
 * Restart callback that reruns ResultScreens.showBanner with the captured text, enabled flag and
 * click callback.
 */
package app.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final String $text;
    public final boolean $enabled;
    public final Function1<Object, Unit> $onClick;
    public final int $$changed;

    public TextLambda(String str, boolean z, Function1<Object, Unit> function1, int i) {
        this.$text = str;
        this.$enabled = z;
        this.$onClick = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        boolean z = $enabled;
        // The flags are normalized after their lowest bit is set. The boxed int argument is
        // ignored, so every rerun uses the flags stored at construction.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        Function1<Object, Unit> function1 = $onClick;
        String str = this.$text;
        // Arguments are passed as text, enabled flag, callback, Composer and flags.
        ResultScreens.showBanner(str, z, function1, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
