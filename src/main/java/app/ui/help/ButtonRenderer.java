/*
 * Captures a text, a click callback, a PagerState, a Modifier and a changed-flags int. Each
 * invocation with a Composer replays them into HelpComposablesKt.HelpPage. The Integer argument is
 * only cast-checked.
 */
package app.ui.help;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.pager.PagerState;

public final class ButtonRenderer
implements Function2 {
    public final PagerState colors;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String text;
    public final int flags;

    /**
     * The PagerState parameter is stored in the field named colors and reaches HelpPage as its
     * third argument.
     */
    public ButtonRenderer(String string, Function0 function0, PagerState pagerState, Modifier modifier, int n) {
        this.text = string;
        this.onClick = function0;
        this.colors = pagerState;
        this.modifier = modifier;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        // Bit 0 of flags is forced on, e.g. 2 | 1 = 3.
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        HelpComposablesKt.HelpPage(this.text, this.onClick, this.colors, this.modifier, composer, n2);
        return Unit.INSTANCE;
    }
}
