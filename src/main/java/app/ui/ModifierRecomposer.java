/*
 * Re-invokes SnackbarStack with the captured SheetController, modifier and three-argument content
 * slot. The composer comes from invoke, and the flags come from the captured change word with bit
 * 0 set.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ModifierRecomposer implements Function2 {
    public final SheetController sheetController;
    public final Modifier modifier;
    public final Function3 content;
    public final int changed;

    public ModifierRecomposer(SheetController sheetController, Modifier modifier, Function3 content, int changed) {
        this.sheetController = sheetController;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        SheetController sheetController = this.sheetController;
        Function3 content = this.content;
        Modifier modifier = this.modifier;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The locals are read content before modifier, but the call passes controller, modifier
        // and then content. The trailing 0 defaults no parameter.
        SnackbarHostKt.SnackbarStack(sheetController, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
