/*
 * Restart callback that reruns FeedScreens.FeedContent with the arguments captured at
 * construction. Compose calls it with a Composer and an int. The int is unboxed but not used, and
 * each stored value is forwarded unchanged except the flags, which are recomputed.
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
import kotlin.jvm.functions.Function3;

public final class FooterLambda implements Function2 {
    public final TimelineState $state;
    public final Function0<Unit> $header;
    public final Function1 $onEvent;
    public final Function2 $content;
    public final Function3 $item;
    public final Function0<Unit> $onBack;
    public final Function0<Unit> $onSave;
    public final Function1 $onSearch;
    public final Modifier $modifier;
    public final IconLabelPair $theme;
    public final int $$changed;

    /**
     * Parameters arrive in the order FeedContent takes them, with theme before modifier; the final
     * int holds the caller's change flags.
     */
    public FooterLambda(TimelineState timelineState, Function0<Unit> function0, Function1 function1, Function2 function2, Function3 function3, Function0<Unit> function02, Function0<Unit> function03, Function1 function12, IconLabelPair iconLabelPair, Modifier modifier, int i) {
        $state = timelineState;
        $header = function0;
        $onEvent = function1;
        $content = function2;
        $item = function3;
        $onBack = function02;
        $onSave = function03;
        $onSearch = function12;
        $theme = iconLabelPair;
        $modifier = modifier;
        $$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = $$changed;
        IconLabelPair iconLabelPair = $theme;
        Modifier modifier = $modifier;
        // The lowest bit is set on the stored flags before updateChangedFlags normalizes them, and
        // the trailing 0 is passed as is.
        FeedScreens.FeedContent($state, $header, $onEvent, $content, $item, $onBack, $onSave, $onSearch, iconLabelPair, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), 0);
        return Unit.INSTANCE;
    }
}
