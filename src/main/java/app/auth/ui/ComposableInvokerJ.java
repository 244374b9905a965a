/*
 * Replays one AuthScreenContentKt.ActionLayer call with a stored UiString, click action and
 * modifier when Compose runs it with a Composer.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;
import app.messaging.UiString;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvokerJ implements Function2 {
    public final UiString item;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    public ComposableInvokerJ(UiString message, Function0 function0, Modifier modifier,
                       int changedFlags) {
        this.item = message;
        this.onClick = function0;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composerB = (androidx.compose.runtime.Composer) composer;
        ((Number) flags).intValue();
        // Bit 0 of the stored mask is set and the result is normalized by updateChangedFlags;
        // ActionLayer then gets a defaults mask of 0, so the stored modifier is used as given.
        int changedBoth = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        AuthScreenContentKt.ActionLayer(item, onClick, modifier, composerB, changedBoth, 0);
        return Unit.INSTANCE;
    }
}
