/*
 * Restart lambda for SavedSearchNotificationScreenKt.NotificationSettingsContent that replays the
 * captured UI state, action handler, content lambda, change handler and modifier into the same
 * call on recomposition.
 */
package app.settings.compose;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class SettingsSectionComposerWithFlags implements Function2 {
    public final /* synthetic */ SavedSearchNotificationUiState state;
    public final /* synthetic */ Function1 onAction;
    public final /* synthetic */ Function3 content;
    public final /* synthetic */ Function2 onChange;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ int flags;
    /**
     * Passed through without updateChangedFlags or bit forcing, as the final int argument, which
     * is the default-parameter mask in the Compose calling convention.
     */
    public final /* synthetic */ int extraFlags;

    public /* synthetic */ SettingsSectionComposerWithFlags(SavedSearchNotificationUiState state, Function1 onAction, Function3 content, Function2 onChange, Modifier modifier, int flags, int extraFlags) {
        this.state = state;
        this.onAction = onAction;
        this.content = content;
        this.onChange = onChange;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Only the changed mask gets bit 0 forced, marking the restart as forced so the call does
        // not skip on unchanged inputs.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier modifier = this.modifier;
        int extraFlags = this.extraFlags;
        // onAction is a Function1, content a Function3 and onChange a Function2, so a mix-up
        // changes arity; the order must still match the callee because these raw types carry no
        // parameter names.
        SavedSearchNotificationScreenKt.NotificationSettingsContent(this.state, this.onAction, this.content, this.onChange, modifier, (Composer) composer, updatedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
