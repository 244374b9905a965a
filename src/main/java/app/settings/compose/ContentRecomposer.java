/*
 * Compose restart lambda that re-runs SettingsDialog with the captured content callback and
 * modifier whenever this scope must recompose.
 */
package app.settings.compose;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class ContentRecomposer implements Function2 {
    public final /* synthetic */ Function0 content;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ int flags;

    public /* synthetic */ ContentRecomposer(Function0 content, Modifier modifier, int flags) {
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 is forced on before updateChangedFlags so the restarted call does not skip itself;
        // the 0 after the flags is the default mask, meaning content and modifier are both passed
        // exactly as captured.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SettingsComposablesKt.SettingsDialog(this.content, this.modifier, (Composer) composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
