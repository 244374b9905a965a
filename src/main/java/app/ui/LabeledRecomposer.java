/*
 * Re-invokes SnackbarHost with the captured SnackbarHelper, modifier and Function3 content slot.
 * The composer comes from invoke, and the captured change word has bit 0 set so the host is not
 * skipped.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LabeledRecomposer implements Function2 {
    public final SnackbarHelper snackbarHelper;
    public final Modifier modifier;
    /**
     * The content slot takes three arguments and is passed through as it is, without being called
     * here.
     */
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public LabeledRecomposer(SnackbarHelper snackbarHelper, Modifier modifier, Function3 content, int changed, int defaults) {
        this.snackbarHelper = snackbarHelper;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        SnackbarHelper snackbarHelper = this.snackbarHelper;
        Modifier modifier = this.modifier;
        Function3 content = this.content;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // defaults goes through unchanged, so parameters the first caller omitted keep their
        // default values on the repeated call.
        SnackbarHostKt.SnackbarHost(snackbarHelper, modifier, content, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
