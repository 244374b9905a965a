/*
 * Acts as the restart callback for showConfirmDialog. It keeps the two handlers, the title and the
 * first call's change flags, and reruns the dialog with them on each invocation.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelUpdateLambda implements Function2<Object, Object, Object> {
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final String title;
    public final int changed;

    public LabelUpdateLambda(Function0 function0, Function0 function02, String str, int i) {
        this.onPrimary = function0;
        this.onSecondary = function02;
        this.title = str;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Composer comes from the first argument; the Integer is cast but unused, and the
        // saved flags get the force bit.
        ComposeWidgets.showConfirmDialog(this.onPrimary, this.onSecondary, this.title, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
