/*
 * Replays SingleSelectUiKt.SingleSelectIcon with a stored Modifier each time it is invoked with a
 * Composer.
 */
package app.feature;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2 {
    public final Modifier modifier;
    public final int flags;

    public ModifierLambda(Modifier modifier, int i) {
        this.modifier = modifier;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The saved flags get their lowest bit set and pass through updateChangedFlags; the second
        // argument is unboxed and dropped.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SingleSelectUiKt.SingleSelectIcon(this.modifier, composer, intValue);
        return Unit.INSTANCE;
    }
}
