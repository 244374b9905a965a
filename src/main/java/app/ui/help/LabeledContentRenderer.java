/*
 * Captures a label, three Function1 callbacks, a Modifier and a changed-flags int. Each call with
 * a Composer renders HelpComposablesKt.HelpScreen from them; the Integer argument is only
 * type-checked.
 */
package app.ui.help;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabeledContentRenderer
implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final int flags;

    /**
     * The callbacks reach HelpScreen in the order given here: first, second, then third.
     */
    public LabeledContentRenderer(String string, Function1 function1, Function1 function12, Function1 function13, Modifier modifier, int n) {
        this.label = string;
        this.onFirst = function1;
        this.onSecond = function12;
        this.onThird = function13;
        this.modifier = modifier;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        // Bit 0 is forced on before updateChangedFlags, e.g. 8 | 1 = 9; the trailing 0 is
        // constant.
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        HelpComposablesKt.HelpScreen(this.label, this.onFirst, this.onSecond, this.onThird, this.modifier, composer, n2, 0);
        return Unit.INSTANCE;
    }
}
