/*
 * Replays one SignUpScreenKtKt.SectionCaption call with the stored title and modifier, so Compose
 * can run it again with the Composer it passes in.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvokerF implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final int changedFlags;

    public ComposableInvokerF(String title, Modifier modifier, int changedFlags) {
        this.title = title;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composerB = (androidx.compose.runtime.Composer) composer;
        ((Number) flags).intValue();
        // Bit 0 is set on the stored mask before updateChangedFlags; the defaults mask passed
        // below is 0.
        int changedBoth = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SignUpScreenKtKt.SectionCaption(title, modifier, composerB, changedBoth, 0);
        return Unit.INSTANCE;
    }
}
