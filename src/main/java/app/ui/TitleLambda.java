package app.ui;

import androidx.compose.animation.core.AnimationSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Holds the arguments of Shimmer so the call can be replayed with a new Composer.
 */
public final class TitleLambda implements Function2 {
    public final AnimationSpec<Float> style;
    public final ComposableLambda modifier;
    public final int changed;

    public TitleLambda(
            AnimationSpec<Float> style, ComposableLambda modifier,
            int changed
    ) {
        this.style = style;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The low bit of changed is always set before updateChangedFlags; the changedArg parameter
        // is ignored.
        // No default mask: the captured spec is passed as it is.
        jp.co.ixralia.fril.ui.components.ShimmerKtKt.Shimmer(
                this.style, (Function2) this.modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0
        );
        return Unit.INSTANCE;
    }
}
