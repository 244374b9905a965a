/*
 * Captures the arguments of one Snackbar call, including a controller, a shape, three long colour
 * values and a float, and replays it when invoked with a Composer. Each invoke rebuilds the change
 * flags from the stored ones and passes a literal 0 as the last flag word.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ColorRowRenderer implements Function2 {
    public final SheetController viewModel;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final float fraction;
    /**
     * Only flag word kept; Snackbar's second flag word is always 0 on replay.
     */
    public final int changedFlags;

    public ColorRowRenderer(SheetController viewModel, Modifier modifier, boolean enabled, Shape shape, long colorA, long colorB, long colorC, float fraction, int changedFlags) {
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.fraction = fraction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Forces bit 0, which Compose reads as a request to recompose, then normalises the flags;
        // the changed value passed to invoke is not used.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Shape shape = this.shape;
        long colorC = this.colorC;
        float fraction = this.fraction;
        SnackbarKt.Snackbar(this.viewModel, this.modifier, this.enabled, shape, this.colorA, this.colorB, colorC, fraction, (Composer) composerArg, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
