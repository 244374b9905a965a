/*
 * Acts as the restart callback for showIconRow. It stores the modifier, the content slot, a
 * ComposableLambda and the change flags, and replays the row with them when Compose invokes it
 * with a Composer.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlotUpdateLambda implements Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final Function2 content;
    public final ComposableLambda shape;
    public final int changed;

    public SlotUpdateLambda(Modifier modifier, Function2 function2, ComposableLambda composableLambda, int i) {
        this.modifier = modifier;
        this.content = function2;
        this.shape = composableLambda;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The ComposableLambda is passed as a Function2 to match showIconRow's parameter; the
        // saved flags get the force bit.
        ComposeWidgets.showIconRow(this.modifier, this.content, (Function2) this.shape, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
