/*
 * Acts as the restart callback for showLabel. It keeps the title, the modifier and the change
 * flags, and redraws the label with them whenever Compose invokes it with a Composer.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleUpdateLambda implements Function2<Object, Object, Object> {
    public final String title;
    public final Modifier modifier;
    public final int changed;

    public TitleUpdateLambda(String str, Modifier modifier, int i) {
        this.title = str;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Forces the rerun through bit 1 of the flags, with a fixed 0 last.
        ComposeWidgets.showLabel(this.title, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
