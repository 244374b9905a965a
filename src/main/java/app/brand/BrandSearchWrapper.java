/*
 * Holds the eight arguments of one BrandScreenKt.BrandListScreen call so Compose can replay it on
 * recomposition. invoke casts its first argument to the Composer and unboxes, then ignores, the
 * second. It then calls BrandListScreen with the stored query, state holder, callbacks, modifier
 * and content lambda in constructor order.
 */
package app.brand;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BrandSearchWrapper implements Function2 {
    public final Function0 onSearch;
    public final Modifier modifier;
    public final Function1 onChange;
    public final Function2 content;
    public final int flags;
    public final String query;
    public final BrandSearchStateHolder route;
    public final Function1 onSelect;

    public BrandSearchWrapper(String query, BrandSearchStateHolder route, Function0 onSearch, Function1 onSelect, Modifier modifier, Function1 onChange, Function2 content, int flags) {
        this.query = query;
        this.route = route;
        this.onSearch = onSearch;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.onChange = onChange;
        this.content = content;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object changed) {
        Composer composer = (Composer) p1;
        ((Integer) changed).intValue();
        // The stored flags get bit 0 set, which forces the replayed call to run, and then pass
        // through updateChangedFlags; the incoming changed value plays no part.
        int var = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function1 onChange = this.onChange;
        Function2 content = this.content;
        BrandScreenKt.BrandListScreen(this.query, this.route, this.onSearch, this.onSelect, this.modifier, onChange, content, composer, var, 0);
        return Unit.INSTANCE;
    }
}
