/*
 * Restart lambda that re-invokes SavedSearchNotificationScreenKt.SavedSearchScreen with the
 * captured action handler, modifier and SearchConditionViewModel when its recompose scope is
 * invalidated.
 */
package app.settings.compose;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class SettingsSectionComposer implements Function2 {
    public final /* synthetic */ Function1 onAction;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ SearchConditionViewModel state;
    public final /* synthetic */ int flags;

    public /* synthetic */ SettingsSectionComposer(Function1 onAction, Modifier modifier, SearchConditionViewModel state, int flags) {
        this.onAction = onAction;
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 forces the restarted call, and updateChangedFlags adapts the stored mask for
        // reuse.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier modifier = this.modifier;
        SearchConditionViewModel searchConditionViewModel = this.state;
        // The view model follows the modifier in this call, and the trailing 0 is the default
        // mask, so both are passed exactly as captured instead of taking default values.
        SavedSearchNotificationScreenKt.SavedSearchScreen(this.onAction, modifier, searchConditionViewModel, (Composer) composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
