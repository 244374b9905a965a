/*
 * Function2 that re-enters PointsViewsKt.DiscountBadge with the captured value, Discount and
 * modifier, using the first invoke argument as the Composer.
 */
package app.search.ui;

import androidx.compose.ui.Modifier;
import app.itemdetail.Discount;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntComposeAction implements Function2 {
    public final int value;
    public final Discount onClick;
    public final Modifier modifier;
    public final int changedFlags;

    public IntComposeAction(int value, Discount onClick, Modifier modifier, int changedFlags) {
        this.value = value;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Flags come from changedFlags with its lowest bit set, adjusted by updateChangedFlags;
        // the trailing 0 is passed as a fixed last argument on every call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PointsViewsKt.DiscountBadge(value, onClick, modifier, (Composer) p0, flags, 0);
        return Unit.INSTANCE;
    }
}
