/*
 * Function2 that re-enters TitleBarKt.TitleBar with the captured ColumnScope, click callback and
 * label, using the first invoke argument as the Composer.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.ColumnScope;

public final class TitledComposeAction implements Function2 {
    public final ColumnScope header;
    public final Function0 onClick;
    public final String label;
    public final int changedFlags;

    public TitledComposeAction(ColumnScope header, Function0 onClick, String label, int changedFlags) {
        this.header = header;
        this.onClick = onClick;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // changedFlags gets its lowest bit set and is adjusted by updateChangedFlags; the click
        // callback is passed on, not invoked here.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        TitleBarKt.TitleBar(header, onClick, label, (Composer) p0, flags);
        return Unit.INSTANCE;
    }
}
