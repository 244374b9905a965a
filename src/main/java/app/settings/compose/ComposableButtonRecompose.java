/*
 * Keeps the state, click handler, modifier and changed flags from the first call. Compose can then
 * run the same call again when the scope recomposes. The Integer passed by Compose is only
 * unboxed, and the stored flags are used instead.
 */
package app.settings.compose;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recompose lambda that calls JalleLixPanel again with the captured arguments.
 */
public final class ComposableButtonRecompose implements Function2 {
    public final SettingsUiState state;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * The changed bitmask from the first call, reused on every recompose.
     */
    public final int changed;

    public ComposableButtonRecompose(SettingsUiState settingsUiState, Function0 function0, Modifier modifier, int i) {
        this.state = settingsUiState;
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in bit 0 marks the call as forced, so the panel does not skip on unchanged
        // arguments. updateChangedFlags then adjusts the stored bits for reuse.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 function0 = this.onClick;
        Modifier modifier = this.modifier;
        JalleLixComposablesKt.JalleLixPanel(this.state, function0, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
