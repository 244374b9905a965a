/*
 * Restart callback that reruns FeedScreens.RefreshableFeed with the state, the nine callbacks, the
 * theme and the modifier captured at construction. Compose invokes it with a Composer and a boxed
 * int; the int is unboxed and then ignored. Only the two flag words change before forwarding.
 */
package app.feed5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.IconLabelPair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;

public final class HeaderLambda implements Function2 {
    public final TimelineState $state;
    public final Function0<Unit> $header;
    public final Function1 $onEvent;
    public final Function2 $content;
    public final Function3 $item;
    public final Function0<Unit> $onBack;
    public final Function0<Unit> $onSave;
    public final Function0<Unit> $onDelete;
    public final Function0<Unit> $onRefresh;
    public final Function1 $onSearch;
    public final Modifier $modifier;
    public final IconLabelPair $theme;
    public final int $$changed;
    public final int $$changed1;

    /**
     * The last two ints are two separate words of change flags, stored as given.
     */
    public HeaderLambda(TimelineState timelineState, Function0<Unit> function0, Function1 function1, Function2 function2, Function3 function3, Function0<Unit> function02, Function0<Unit> function03, Function0<Unit> function04, Function0<Unit> function05, Function1 function12, IconLabelPair iconLabelPair, Modifier modifier, int i, int i2) {
        $state = timelineState;
        $header = function0;
        $onEvent = function1;
        $content = function2;
        $item = function3;
        $onBack = function02;
        $onSave = function03;
        $onDelete = function04;
        $onRefresh = function05;
        $onSearch = function12;
        $theme = iconLabelPair;
        $modifier = modifier;
        $$changed = i;
        $$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = $$changed;
        IconLabelPair iconLabelPair = $theme;
        Modifier modifier = $modifier;
        // Only the first flag word gets its lowest bit set before normalization; the second is
        // normalized as is. For a stored first word of 0b100, the value passed in is 0b101.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags($$changed1);
        // Argument order must match RefreshableFeed's parameters: theme before modifier, then the
        // composer, both flag words and a trailing 0.
        FeedScreens.RefreshableFeed($state, $header, $onEvent, $content, $item, $onBack, $onSave, $onDelete, $onRefresh, $onSearch, iconLabelPair, modifier, composer, updateChangedFlags, updateChangedFlags2, 0);
        return Unit.INSTANCE;
    }
}
