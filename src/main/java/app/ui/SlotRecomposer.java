/*
 * Re-invokes AlertDialogActions with the captured modifier and two Function2 slots, plus the
 * composer passed to invoke. The captured change word has bit 0 set, and the defaults mask is
 * forwarded.
 */
package app.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlotRecomposer implements Function2 {
    public final Modifier modifier;
    /**
     * content and composableLambda share the Function2 type, so their order in the call is all
     * that tells them apart.
     */
    public final Function2 content;
    public final Function2 composableLambda;
    public final int changed;
    public final int defaults;

    public SlotRecomposer(Modifier modifier, Function2 content, Function2 composableLambda, int changed, int defaults) {
        this.modifier = modifier;
        this.content = content;
        this.composableLambda = composableLambda;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The fields are read in place rather than copied to locals; the arguments are the same
        // either way.
        AlertDialogKt.AlertDialogActions(this.modifier, this.content, this.composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
