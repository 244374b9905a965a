/*
 * Replays a SelectableRow call from captured values each time it is invoked with a Composer,
 * recomputing only the changed flags.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextButtonWrapper implements Function2 {
    public final boolean enabled;

    public final Function0 onClick;

    public final String text;

    public final Modifier modifier;

    public final String contentDescription;

    public final String tag;

    public final int changedFlags;

    public final int defaultFlags;

    public TextButtonWrapper(boolean enabled, Function0 onClick, String text, Modifier modifier,
                      String contentDescription, String tag, int changedFlags, int defaultFlags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.text = text;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.tag = tag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        Number n = (Number)changedArg;
        n.intValue();
        // Forces bit 0 before updateChangedFlags, so 0x6 becomes 0x7.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        // The default word is used as captured, with no update.
        int b = this.defaultFlags;
        String tag = this.tag;
        // text, contentDescription and tag are all Strings in nearby positions, so their order
        // must match SelectableRow's parameters. enabled, onClick, text, modifier and
        // contentDescription are read directly from the fields.
        ItemComponentsKt.SelectableRow(enabled, onClick, text, modifier, contentDescription, tag, composer, a, b);
        return Unit.INSTANCE;
    }
}
