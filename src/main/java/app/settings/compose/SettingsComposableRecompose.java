/*
 * Keeps the content and value-change lambdas, modifier, view model and changed flags from the
 * first call. Compose can then run SettingsScreenKt.SettingsScreen again when the scope
 * recomposes. The Integer passed by Compose is only unboxed, and the stored flags are used
 * instead.
 */
package app.settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import jp.co.ixralia.fril.ui.settings.SavedSearchConditionNotificationSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsComposableRecompose implements Function2 {
    public final Function0 content;
    public final Function1 onValueChange;
    public final Modifier modifier;
    /**
     * The view model itself, not a snapshot, so each recompose reads whatever state it holds at
     * that moment.
     */
    public final SavedSearchConditionNotificationSettingsViewModel state;
    /**
     * The changed bitmask from the first call. It is never changed, so every recompose starts from
     * the same bits.
     */
    public final int changed;

    public SettingsComposableRecompose(Function0 function0, Function1 function1, Modifier modifier, SavedSearchConditionNotificationSettingsViewModel savedSearchConditionNotificationSettingsViewModel, int i) {
        this.content = function0;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.state = savedSearchConditionNotificationSettingsViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the changed flags to force the call, then passes them through RecomposeScopeImplKt.updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        SavedSearchConditionNotificationSettingsViewModel savedSearchConditionNotificationSettingsViewModel = this.state;
        // Arguments go in their original order, with the view model after the modifier, then the
        // adjusted flags and a final 0.
        SettingsScreenKt.SettingsScreen(this.content, this.onValueChange, modifier, savedSearchConditionNotificationSettingsViewModel, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
