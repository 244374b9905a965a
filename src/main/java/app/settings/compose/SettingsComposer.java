/*
 * Captured arguments sit in final fields and are replayed into
 * JalleLixEditContent.JalleLixEditScreen each time Compose invokes this lambda with a composer;
 * the composer argument is cast, and the second argument is ignored in favor of the stored flags.
 */
package app.settings.compose;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for JalleLixEditScreen that re-issues the call with the captured state,
 * callbacks and modifier.
 */
public final /* synthetic */ class SettingsComposer implements Function2 {
    public final /* synthetic */ SettingsUiState state;
    public final /* synthetic */ Function1 onBack;
    public final /* synthetic */ Function0 onRetry;
    public final /* synthetic */ Function1 onChange;
    public final /* synthetic */ Modifier modifier;
    /**
     * Changed mask from the original call, reused for every restart.
     */
    public final /* synthetic */ int flags;

    public /* synthetic */ SettingsComposer(SettingsUiState state, Function1 onBack, Function0 onRetry, Function1 onChange, Modifier modifier, int flags) {
        this.state = state;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onChange = onChange;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Forcing bit 0 marks the restarted call as forced, and updateChangedFlags adapts the
        // stored bits so they can be reused on a restart.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The callbacks are raw Function types and onBack and onChange are both Function1, so
        // swapping them would compile; keep this order in step with the callee.
        JalleLixEditContent.JalleLixEditScreen(this.state, this.onBack, this.onRetry, this.onChange, this.modifier, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
