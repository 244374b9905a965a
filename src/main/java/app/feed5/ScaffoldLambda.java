/*
 * Restart callback that reruns FeedScreens.FeedRoute with the timeline state, callbacks, modifier
 * and theme captured at construction. Compose hands it a Composer and a boxed int; the int is
 * unboxed and then discarded. Only the flags change before forwarding.
 */
package app.feed5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.IconLabelPair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ScaffoldLambda implements Function2 {
    public final TimelineState $state;
    public final Function1 $onEvent;
    public final Function0<Unit> $header;
    public final Function0<Unit> $footer;
    public final Function0<Unit> $body;
    public final Function1 $onRetry;
    public final Modifier $modifier;
    public final IconLabelPair $theme;
    public final Function0<Unit> $actions;
    public final int $$changed;

    /**
     * The parameter order matches FeedRoute, except for the trailing int, which holds the caller's
     * change flags.
     */
    public ScaffoldLambda(TimelineState timelineState, Function1 function1, Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03, Function1 function12, Modifier modifier, IconLabelPair iconLabelPair, Function0<Unit> function04, int i) {
        $state = timelineState;
        $onEvent = function1;
        $header = function0;
        $footer = function02;
        $body = function03;
        $onRetry = function12;
        $modifier = modifier;
        $theme = iconLabelPair;
        $actions = function04;
        $$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        IconLabelPair iconLabelPair = $theme;
        Function0<Unit> function0 = $actions;
        // FeedRoute takes no extra int after the flags. The lowest bit is set before
        // updateChangedFlags normalizes them, so stored flags 2 are passed as
        // updateChangedFlags(3).
        FeedScreens.FeedRoute($state, $onEvent, $header, $footer, $body, $onRetry, $modifier, iconLabelPair, function0, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }
}
