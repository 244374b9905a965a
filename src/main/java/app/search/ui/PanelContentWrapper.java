/*
 * Recomposition entry for SelectionSheet. It captures the column scope, the PercentOption, the two
 * callbacks and the change mask, and resumes the sheet with them when its scope restarts.
 */
package app.search.ui;

import app.listing4.PercentOption;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PanelContentWrapper implements Function2 {
    public final ColumnScope state;
    public final PercentOption brand;
    public final Function1 onClose;
    public final Function0 onOpen;
    public final int flags;

    public PanelContentWrapper(ColumnScope alertDialogScope, PercentOption percentOption, Function1 function1, Function0 function0, int i) {
        this.state = alertDialogScope;
        this.brand = percentOption;
        this.onClose = function1;
        this.onOpen = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the forcing bit is added, e.g. flags 16 become 17 before updateChangedFlags. The
        // composer comes from the first argument; the second, an Integer, is unboxed and
        // discarded.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SelectionSheetKtKt.SelectionSheet(this.state, this.brand, this.onClose, this.onOpen, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
