/*
 * Captures the arguments of SingleSelectUiKt.OptionList, namely a SingleSelectState, a change
 * callback and a modifier, and replays that composable when invoked with a Composer.
 */
package app.feature;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProviderLambda implements Function2 {
    public final Function1 onChange;
    public final SingleSelectState provider;
    public final Modifier modifier;
    public final int flags;

    public ProviderLambda(SingleSelectState provider, Function1 onChange, Modifier modifier, int flags) {
        this.provider = provider;
        this.onChange = onChange;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Sets bit 0 of the stored flags before updateChangedFlags; this local shadows the field,
        // and the changed argument is discarded.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // composer arrives typed as Object and is cast here, so passing anything other than a
        // Composer throws ClassCastException.
        SingleSelectUiKt.OptionList(this.provider, this.onChange, this.modifier, (Composer) composer, flags);
        return Unit.INSTANCE;
    }
}
