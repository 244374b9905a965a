/*
 * Stores the arguments of one BrandSelectComponents.BrandNameColumn call so Compose can replay it.
 * invoke casts the first argument to the Composer and ignores the second. It then calls
 * BrandNameColumn with the saved title, subtitle, modifier and enabled flag.
 */
package app.brand;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchHeaderWrapper implements Function2 {
    public final String subtitle;
    public final String title;
    public final boolean enabled;
    public final Modifier modifier;
    /**
     * Changed flags of the original call; bit 0 is set on replay to force it to run.
     */
    public final int flags;
    /**
     * Handed to BrandNameColumn as its last argument without re-encoding.
     */
    public final int extra;

    public SearchHeaderWrapper(String title, String subtitle, Modifier modifier, boolean enabled, int flags, int extra) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object unusedChanged) {
        Composer composer = (Composer) p1;
        ((Integer) unusedChanged).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        String title = this.title;
        String subtitle = this.subtitle;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        BrandSelectComponents.INSTANCE.BrandNameColumn(title, subtitle, modifier, enabled, composer, changed, this.extra);
        return Unit.INSTANCE;
    }
}
