/*
 * Re-runs TitledListKtKt.TitledList with a title, modifier, three-argument item content function
 * and one-argument click callback captured at construction whenever it is invoked with a Composer.
 * The Int argument is unboxed and ignored.
 */
package app.search2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldUpdater implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final Function3 itemContent;
    public final Function1 onItemClick;
    public final int changed;
    public final int defaults;

    public TextFieldUpdater(String title, Modifier modifier, Function3 itemContent, Function1 onItemClick, int changed, int defaults) {
        this.title = title;
        this.modifier = modifier;
        this.itemContent = itemContent;
        this.onItemClick = onItemClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 0 is set on the change mask only, so a stored 4 becomes 5. defaults is passed as
        // stored, so parameters left to their defaults keep them.
        TitledListKtKt.TitledList(this.title, this.modifier, this.itemContent, this.onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
