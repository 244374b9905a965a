/*
 * Function2 that re-enters the composable SearchBadge.badge with the authenticity state, modifier,
 * size, weight and flags captured at construction, taking the Composer from its first invoke
 * argument.
 */
package app.search.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.itemdetail.AuthenticityType;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DimensionComposeAction implements Function2 {
    public final AuthenticityType state;
    public final Modifier modifier;
    public final long size;
    public final float weight;
    public final int changedFlags;
    public final int flags;

    public DimensionComposeAction(AuthenticityType state, Modifier modifier, long size, float weight, int changedFlags, int flags) {
        this.state = state;
        this.modifier = modifier;
        this.size = size;
        this.weight = weight;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // The captured changedFlags gets its lowest bit set and is adjusted by updateChangedFlags
        // for this call, while the separate flags field is forwarded unchanged.
        int f = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SearchBadge.badge(state, modifier, size, weight, (Composer) p0, f, flags);
        return Unit.INSTANCE;
    }
}
