/*
 * Restart callback that reruns FeedScreens.ViewModelFeedScreen with the event handler, modifier,
 * view model, theme and Boolean supplier captured at construction. It reads the Composer from its
 * first argument, and it unboxes and then ignores the second.
 */
package app.feed5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.ui.IconLabelPair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final Function1 $onEvent;
    public final Modifier $modifier;
    public final TimelineViewModel $state;
    public final IconLabelPair $theme;
    public final Function0<Boolean> $onClose;
    public final int $$changed;

    /**
     * Arguments are stored in the order ViewModelFeedScreen takes them, with the change flags
     * last.
     */
    public ScreenLambda(Function1 function1, Modifier modifier, TimelineViewModel timelineViewModel, IconLabelPair iconLabelPair, Function0<Boolean> function0, int i) {
        $onEvent = function1;
        $modifier = modifier;
        $state = timelineViewModel;
        $theme = iconLabelPair;
        $onClose = function0;
        $$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        IconLabelPair iconLabelPair = $theme;
        Function0<Boolean> function0 = $onClose;
        // The flags have their lowest bit set and are normalized, and a trailing 0 follows them.
        FeedScreens.ViewModelFeedScreen($onEvent, $modifier, $state, iconLabelPair, function0, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
