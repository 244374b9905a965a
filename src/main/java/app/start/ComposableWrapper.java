/*
 * Holds the content callback, modifier and flags for an ActionButton call, and makes that call
 * when invoked as a two-argument function with a Composer and a changed-flags Integer.
 */
package app.start;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final Function0 content;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public ComposableWrapper(Function0 content, androidx.compose.ui.Modifier modifier, int flags) {
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object source, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) source;
        ((Integer) changed).intValue();
        Function0 content = this.content;
        // The passed-in changed value is ignored. The stored flags get bit 1 set and pass through
        // updateChangedFlags, and the trailing 0 goes to ActionButton's last int parameter.
        ActionButtonKt.ActionButton(content, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
        return Unit.INSTANCE;
    }
}
