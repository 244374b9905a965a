/*
 * Restart callback for Label: it holds the text, modifier and Compose flags. On invoke it calls
 * Label again with them, the given Composer and flags derived from the stored ones.
 */
package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TextRecomposeAction implements Function2 {

    public final String text;
    public final Modifier modifier;
    /**
     * Never reassigned; each invoke derives its own adjusted value from it, in the order text,
     * modifier, composer, flags.
     */
    public final int flags;

    public TextRecomposeAction(String str, Modifier modifier, int i) {
        this.text = str;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags have bit 0 set before updateChangedFlags; the Integer argument is ignored.
        int i3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ListingForms.Label(this.text, this.modifier, composer, i3);
        return Unit.INSTANCE;
    }
}
