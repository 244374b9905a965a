/*
 * Keeps the email reception state, value-change handler, modifier and changed flags from the first
 * call. Compose can then run ComposeScreensKt.CampaignCheckboxSection again when the scope
 * recomposes. The Integer passed by Compose is only unboxed.
 */
package app.settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeSettingsItem implements Function2 {
    public final EmailReceptionSettingUiState state;
    public final Function1 onValueChange;
    public final Modifier modifier;
    /**
     * The changed bitmask from the first call. It is never changed, so every recompose starts from
     * the same bits.
     */
    public final int changed;

    public RecomposeSettingsItem(EmailReceptionSettingUiState emailReceptionUiState, Function1 function1, Modifier modifier, int i) {
        this.state = emailReceptionUiState;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the changed flags to force the call, then passes them through RecomposeScopeImplKt.updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Passes the stored values in their original order, followed by the adjusted flags and a
        // final 0.
        ComposeScreensKt.CampaignCheckboxSection(this.state, this.onValueChange, this.modifier, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
