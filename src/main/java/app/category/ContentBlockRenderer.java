/*
 * Holds the arguments for CategorySearchKtKt.CategorySearchPanel, a header callback, a click
 * callback and a changed-flags int, and replays them each time Compose invokes it with a Composer
 * and an Integer.
 */
package app.category;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentBlockRenderer
implements Function2 {
    public final Function1 onClick;
    public final Function0 header;
    public final int flags;

    public ContentBlockRenderer(Function0 function0, Function1 function1, int n) {
        this.header = function0;
        this.onClick = function1;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int n = (Integer)object2;
        // The incoming Integer is discarded: the stored flags get bit 0 forced on before
        // updateChangedFlags, e.g. 6 | 1 = 7, while 7 stays 7.
        n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CategorySearchKtKt.CategorySearchPanel(this.header, this.onClick, composer, n);
        return Unit.INSTANCE;
    }
}
