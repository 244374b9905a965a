/*
 * Replays a DateLabel call with a captured date and modifier each time it is invoked with a
 * Composer, recomputing only the changed flags.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateContentWrapper implements Function2 {
    public final Date date;

    public final Modifier modifier;

    public final int changedFlags;

    public DateContentWrapper(Date date, Modifier modifier, int changedFlags) {
        this.date = date;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        Number n = (Number)changedArg;
        n.intValue();
        // Bit 0 of the captured flags is set first, so 0x2 becomes 0x3 before updateChangedFlags.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        Date date = this.date;
        Modifier modifier = this.modifier;
        // The final 0 is a fixed default-flags word, not a captured one.
        CommentComponents.DateLabel(date, modifier, composer, a, 0);
        return Unit.INSTANCE;
    }
}
