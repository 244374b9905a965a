/*
 * Replays a TextFieldDecoratorKt.decorate call with three composable lambdas, two float offsets
 * and a modifier whenever invoked with a Composer. Only the changed flags are recomputed.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ThreePointWrapper implements Function2 {
    /**
     * start, end and center are passed in field order, so center is the third lambda argument.
     */
    public final ComposableLambda start;

    public final ComposableLambda end;

    public final ComposableLambda center;

    /**
     * Passed fourth, right after the three lambdas, with endOffset following fifth. Both are
     * floats, so swapping them would still compile.
     */
    public final float startOffset;

    public final float endOffset;

    public final Modifier modifier;

    public final int changedFlags;

    public final int defaultFlags;

    public ThreePointWrapper(ComposableLambda start, ComposableLambda end, ComposableLambda center,
                      float startOffset, float endOffset, Modifier modifier, int changedFlags,
                      int defaultFlags) {
        this.start = start;
        this.end = end;
        this.center = center;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        Number n = (Number)changedArg;
        n.intValue();
        // Bit 0 is forced on, so 0x0 becomes 0x1 and 0x2 becomes 0x3.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        ComposableLambda getar = this.start;
        ComposableLambda baz = this.end;
        ComposableLambda bang = this.center;
        float neg = this.startOffset;
        float pos = this.endOffset;
        Modifier modifier = this.modifier;
        int defaultFlags = this.defaultFlags;
        // The locals getar, baz, bang, neg and pos hold start, end, center, startOffset and
        // endOffset respectively.
        TextFieldDecoratorKt.decorate(getar, baz, bang, neg, pos, modifier, composer, a,
            defaultFlags);
        return Unit.INSTANCE;
    }
}
