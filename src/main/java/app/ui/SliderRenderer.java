/*
 * Captures the arguments of one BasicDialogKt.BasicDialog call and replays it when invoked with a
 * Composer. The callback, boolean, float, shape, second float, three longs and content pass
 * through in stored order, with the content being a ComposableLambda cast to Function2. The first
 * flag word gets bit 0 set before normalising, while the second goes through as stored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SliderRenderer implements Function2 {
    public final Function0 onChange;
    public final boolean enabled;
    public final float fraction;
    /**
     * Holds a Shape, passed fourth to BasicDialog.
     */
    public final Shape colors;
    public final float startPadding;
    /**
     * These three longs go to BasicDialog in field order, sixth to eighth.
     */
    public final long startValue;
    public final long endValue;
    public final long steps;
    public final ComposableLambda shape;
    public final int changedFlags;
    public final int extraFlags;

    public SliderRenderer(Function0 onChange, boolean enabled, float fraction, Shape colors, float startPadding, long startValue, long endValue, long steps, ComposableLambda shape, int changedFlags, int extraFlags) {
        this.onChange = onChange;
        this.enabled = enabled;
        this.fraction = fraction;
        this.colors = colors;
        this.startPadding = startPadding;
        this.startValue = startValue;
        this.endValue = endValue;
        this.steps = steps;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed value passed to invoke is discarded, and only the captured flags decide the
        // replay.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ComposableLambda shape = this.shape;
        int extraFlags = this.extraFlags;
        BasicDialogKt.BasicDialog(this.onChange, this.enabled, this.fraction, this.colors, this.startPadding, this.startValue, this.endValue, this.steps, (Function2) shape, (Composer) composerArg, updatedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
