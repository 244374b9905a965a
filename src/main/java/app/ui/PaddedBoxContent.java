package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls paddedContainer again with the arguments captured from the
 * original call.
 */
public final class PaddedBoxContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float width;
    public final float height;
    public final S0.c_2 textStyle;
    public final ComposableLambda colors;
    public final int changedFlags;
    public final int flags;

    public PaddedBoxContent(androidx.compose.ui.Modifier modifier, float width, float height, S0.c_2 textStyle, ComposableLambda colors, int changedFlags, int flags) {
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
        // go through G0.S0_2.a.
        int changed = G0.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ComposableLambda localContent = colors;
        int localColor = flags;
        PaddedBoxKt.paddedContainer(modifier, width, height, textStyle, localContent, comp, changed, localColor);
        return Unit.INSTANCE;
    }
}
