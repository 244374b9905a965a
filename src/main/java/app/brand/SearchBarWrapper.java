/*
 * Holds the arguments of one BrandSelectComponents.BrandItemRow call so Compose can replay it on
 * recomposition. invoke casts the first argument to the Composer and ignores the second. It then
 * calls BrandItemRow on the singleton with the saved title, subtitle, back callback and modifier.
 */
package app.brand;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchBarWrapper implements Function2 {
    public final Modifier modifier;
    public final int flags;
    public final String title;
    public final String subtitle;
    public final Function0 onBack;

    public SearchBarWrapper(String title, String subtitle, Function0 onBack, Modifier modifier, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.onBack = onBack;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object unusedChanged) {
        Composer composer = (Composer) p1;
        ((Integer) unusedChanged).intValue();
        // Bit 0 on the saved flags forces the replayed call to run.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        BrandSelectComponents.INSTANCE.BrandItemRow(this.title, this.subtitle, this.onBack, this.modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
