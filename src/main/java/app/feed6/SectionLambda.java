package app.feed6;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.ui.IconLabelPair;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that calls renderTelsaNoSection again with the captured slot, content,
 * modifier and shape.
 */
public final class SectionLambda implements Function2 {
    public final HomeBannerState slot;
    public final Function2 content;
    public final Modifier modifier;
    public final IconLabelPair shape;
    public final int changedFlags;

    public SectionLambda(HomeBannerState slot, Function2 content, Modifier modifier, IconLabelPair shape, int changedFlags) {
        this.slot = slot;
        this.content = content;
        this.modifier = modifier;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 1 is forced on before updateChangedFlags runs; the incoming integer only has its type checked.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Modifier modifier = this.modifier;
        IconLabelPair shape = this.shape;
        FeedSectionsKt.renderTelsaNoSection(this.slot, this.content, modifier, shape, composer2, flags);
        return Unit.INSTANCE;
    }
}
