/*
 * Re-invokes LabelChip with the captured text and modifier. The composer comes from invoke, and
 * the captured change word has bit 0 set so the chip is not skipped.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRecomposer implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int changed;

    public TextRecomposer(String text, Modifier modifier, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        String text = this.text;
        Modifier modifier = this.modifier;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // LabelChip takes no defaults mask, so only the forced change word follows the composer.
        ItemCellKtKt.LabelChip(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
