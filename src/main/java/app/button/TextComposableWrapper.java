/*
 * Captures a title string, a Modifier and a change mask so SectionHeader can be re-run with that
 * title once a Composer is supplied; the int argument of invoke is ignored.
 */
package app.button;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposableWrapper implements Function2 {
    public final String $title;
    public final Modifier $modifier;
    public final int $$changed;

    public TextComposableWrapper(String str, Modifier modifier, int i) {
        this.$title = str;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on so the header is not skipped as unchanged.
        i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        MenuComposablesKtKt.SectionHeader(this.$title, this.$modifier, composer, i, 0);
        return Unit.INSTANCE;
    }
}
