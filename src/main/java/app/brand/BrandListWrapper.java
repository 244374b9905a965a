/*
 * Holds the arguments of one BrandListItemsKt.showBrandDialog call so Compose can replay that call
 * when its scope is recomposed. The constructor only stores values. invoke takes the Composer as
 * its first argument and discards the second. It then repeats the call with the saved list,
 * callbacks, modifier and flags.
 */
package app.brand;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for BrandList.
 */
public final class BrandListWrapper implements Function2 {
    public final List brands;
    public final Function0 onLoad;
    public final Modifier modifier;
    public final int flags;
    public final Function1 onSelect;

    public BrandListWrapper(int flags, Modifier modifier, List brands, Function0 onLoad, Function1 onSelect) {
        this.brands = brands;
        this.onLoad = onLoad;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object changed) {
        Composer composer = (Composer) p1;
        ((Integer) changed).intValue();
        // Setting bit 0 forces the replayed call to run instead of being skipped.
        int var = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function1 onSelect = this.onSelect;
        BrandListItemsKt.showBrandDialog(this.brands, this.onLoad, onSelect, this.modifier, composer, var, 0);
        return Unit.INSTANCE;
    }
}
