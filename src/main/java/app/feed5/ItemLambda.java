/*
 * Restart callback that reruns TimelineBannerKt.TimelineBanner with the admin banner, click
 * callback and modifier captured at construction. Compose supplies a Composer and a boxed int; the
 * int is unboxed and discarded.
 */
package app.feed5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.listing.Banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemLambda implements Function2 {
    public final Banner.AdminBanner $item;
    public final Function0<Unit> $onClick;
    public final Modifier $modifier;
    public final int $$changed;

    public ItemLambda(Banner.AdminBanner reviewItem, Function0<Unit> function0, Modifier modifier, int i) {
        $item = reviewItem;
        $onClick = function0;
        $modifier = modifier;
        $$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = $modifier;
        // The stored flags get their lowest bit set and are normalized by updateChangedFlags
        // before being passed. For stored flags 6, the input is 7.
        TimelineBannerKt.TimelineBanner($item, $onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }
}
