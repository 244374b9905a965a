/*
 * Rebuilds one timeline grid cell on recomposition by forwarding the captured item, modifier,
 * theme and both callbacks to FeedScreens.TimelineGridItem. Compose passes a Composer and a boxed
 * int; the int is unboxed only to be dropped.
 */
package app.feed5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.listing.Timeline;

import app.ui.IconLabelPair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for TimelineGridItem. It passes the item, modifier, theme and both callbacks,
 * then the composer and flags.
 */
public final class RowLambda implements Function2 {
    public final Timeline.Item $item;
    public final Function0<Unit> $onClick;
    public final Function1<? super Boolean, Unit> $onLongClick;
    public final Modifier $modifier;
    public final IconLabelPair $theme;
    public final int $$changed;

    /**
     * The constructor takes the change flags first and the callbacks last, so its argument order
     * differs from both the field order and the call order. Callers must match this signature.
     */
    public RowLambda(int i, Timeline.Item timelineCard, Modifier modifier, IconLabelPair iconLabelPair, Function0<Unit> function0, Function1<? super Boolean, Unit> function1) {
        $item = timelineCard;
        $onClick = function0;
        $onLongClick = function1;
        $modifier = modifier;
        $theme = iconLabelPair;
        $$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = $modifier;
        IconLabelPair iconLabelPair = $theme;
        // The flags get their lowest bit set before normalization, so stored flags 4 are passed as
        // updateChangedFlags(5). The trailing 0 is passed unchanged.
        FeedScreens.TimelineGridItem($item, modifier, iconLabelPair, $onClick, $onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
