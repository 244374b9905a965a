/*
 * Function2 that re-enters PointsViewsKt.PointsSummary with the enabled flag, label, flags value,
 * hint, value, modifier, padding and Discount captured at construction. The first invoke argument
 * is cast to Composer, so a call with any other type throws ClassCastException.
 */
package app.search.ui;

import androidx.compose.ui.Modifier;
import app.itemdetail.Discount;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleComposeAction implements Function2 {
    public final boolean enabled;
    public final String label;
    public final int flags;
    public final String hint;
    public final String value;
    public final Modifier modifier;
    public final int padding;
    public final Discount onChange;
    public final int changedFlags;

    public ToggleComposeAction(boolean enabled, String label, int flags, String hint, String value, Modifier modifier, int padding, Discount onChange, int changedFlags) {
        this.enabled = enabled;
        this.label = label;
        this.flags = flags;
        this.hint = hint;
        this.value = value;
        this.modifier = modifier;
        this.padding = padding;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // This local flags shadows the field: it is the captured changedFlags with its lowest bit
        // set, adjusted by updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // this.flags reads the captured field and the plain flags reads the local, so both reach
        // PointsSummary; the trailing 0 is the same on every call.
        PointsViewsKt.PointsSummary(enabled, label, this.flags, hint, value, modifier, padding, onChange, (Composer) p0, flags, 0);
        return Unit.INSTANCE;
    }
}
