/*
 * Function2 that re-enters SearchBarKt.SearchTextField with the search state, compose state, three
 * callbacks, annotated string, modifier and enabled flag captured at construction. The first
 * invoke argument must be a Composer; any other type throws ClassCastException. The callbacks are
 * passed through as captured and are not called here.
 */
package app.search.ui;

import text.AnnotatedString;
import input.ComposeState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlagComposeAction implements Function2 {
    public final SearchState filter;
    public final ComposeState config;
    public final Function1 onSelect;
    public final Function0 onSubmit;
    public final Function0 onReset;
    public final AnnotatedString style;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;

    public FlagComposeAction(SearchState filter, ComposeState config, Function1 onSelect, Function0 onSubmit, Function0 onReset, AnnotatedString style, Modifier modifier, boolean enabled, int changedFlags) {
        this.filter = filter;
        this.config = config;
        this.onSelect = onSelect;
        this.onSubmit = onSubmit;
        this.onReset = onReset;
        this.style = style;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // The captured changedFlags gets its lowest bit set and then passes through
        // updateChangedFlags, so SearchTextField receives the adjusted flags rather than the exact
        // value captured when the object was built.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SearchBarKt.SearchTextField(filter, config, onSelect, onSubmit, onReset, style, modifier, enabled, (Composer) p0, flags);
        return Unit.INSTANCE;
    }
}
