/*
 * Replays an ItemComponentsKt.SectionTitle call with a captured title, subtitle, hint, modifier
 * and content each time it is invoked with a Composer.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledContentWrapper implements Function2 {
    public final String title;

    public final Modifier modifier;

    public final String subtitle;

    public final String hint;

    public final Function2 content;

    /**
     * This field, not changedFlags, is the word that gets bit 0 forced and goes through
     * updateChangedFlags.
     */
    public final int flags;

    /**
     * Passed as SectionTitle's last argument exactly as captured.
     */
    public final int changedFlags;

    public TitledContentWrapper(String title, Modifier modifier, String subtitle, String hint,
                         Function2 content, int flags, int changedFlags) {
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.hint = hint;
        this.content = content;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        Number n = (Number)changedArg;
        n.intValue();
        int a = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        Function2 content = this.content;
        int flags = this.changedFlags;
        // modifier sits second, between title and subtitle. The three Strings must keep this order
        // to reach the right parameters.
        ItemComponentsKt.SectionTitle(title, modifier, subtitle, hint, content, composer,
            a, flags);
        return Unit.INSTANCE;
    }
}
