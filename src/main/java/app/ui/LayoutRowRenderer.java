/*
 * Replays one ModalSheet call with the content, swipe state, modifier, enabled flag, elevation,
 * colours, spacing and three long values captured at construction. Both flag words go through
 * updateChangedFlags, but only the first has bit 0 set first.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import graphics.SliderColors;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LayoutRowRenderer implements Function2 {
    public final ComposableLambda shape;
    /**
     * Swipe state of the sheet, passed second to ModalSheet.
     */
    public final SwipeState item;
    public final Modifier modifier;
    public final boolean enabled;
    public final float elevation;
    public final SliderColors colors;
    public final float spacing;
    /**
     * These three longs are passed to ModalSheet in field order, right after the spacing float.
     */
    public final long startPadding;
    public final long endPadding;
    public final long contentPadding;
    public final int changedFlags;
    public final int extraFlags;

    public LayoutRowRenderer(ComposableLambda shape, SwipeState item, Modifier modifier, boolean enabled, float elevation, SliderColors colors, float spacing, long startPadding, long endPadding, long contentPadding, int changedFlags, int extraFlags) {
        ComposableLambda defaultContent = SheetComposables.sheetContent;
        this.shape = shape;
        this.item = item;
        this.modifier = modifier;
        this.enabled = enabled;
        this.elevation = elevation;
        this.colors = colors;
        this.spacing = spacing;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // First flag word: bit 0 forced on, then normalised; the changed value passed to invoke is
        // not used.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second word is normalised without forcing bit 0, so it carries only what was stored.
        int updatedExtraFlags = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
        ComposableLambda shape = this.shape;
        ComposableLambda defaultContent = SheetComposables.sheetContent;
        ModalSheetKt.ModalSheet(shape, this.item, this.modifier, this.enabled, this.elevation, this.colors, this.spacing, this.startPadding, this.endPadding, this.contentPadding, (Composer) composerArg, updatedFlags, updatedExtraFlags);
        return Unit.INSTANCE;
    }
}
