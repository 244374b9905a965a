/*
 * Replays a PaddedBoxKtKt.PaddedContainer call with the modifier, width, height, alignment,
 * Function3 and flags captured at construction, using the Composer given at invoke time. The
 * captured changed flags pass through RecomposeScopeImplKt.updateChangedFlags before the call,
 * while the other flags value is passed unchanged. Each invoke returns Unit.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddedBoxContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float width;
    public final float height;
    /**
     * Despite its name, this holds an Alignment, forwarded unchanged to PaddedContainer.
     */
    public final Alignment textStyle;
    public final Function3 colors;
    public final int changedFlags;
    /**
     * Passed through untouched as the last argument, unlike changedFlags.
     */
    public final int flags;

    public PaddedBoxContent(androidx.compose.ui.Modifier modifier, float width, float height, Alignment textStyle, Function3 colors, int changedFlags, int flags) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.textStyle = textStyle;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).intValue();
        // The second argument is ignored. Bit 1 is forced into the saved changed flags before they
        // go through updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Function3 localContent = colors;
        int localColor = flags;
        // The Composer comes from the current invoke rather than from capture, so the call runs in
        // whichever composition invokes this.
        PaddedBoxKtKt.PaddedContainer(modifier, width, height, textStyle, localContent, comp, changed, localColor);
        return Unit.INSTANCE;
    }
}
