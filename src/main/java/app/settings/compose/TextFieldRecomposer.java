/*
 * Restart lambda that re-invokes SettingsComposablesKt.FrequencyCheckItem with the captured title,
 * subtitle, enabled flag, hint, two callbacks and modifier when its scope recomposes.
 */
package app.settings.compose;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class TextFieldRecomposer implements Function2 {
    public final /* synthetic */ String title;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ String hint;
    public final /* synthetic */ Function1 onChange;
    public final /* synthetic */ Function1 onDone;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ int flags;

    public /* synthetic */ TextFieldRecomposer(String title, String subtitle, boolean enabled, String hint, Function1 onChange, Function1 onDone, Modifier modifier, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.hint = hint;
        this.onChange = onChange;
        this.onDone = onDone;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 is forced on so the restarted item is recomposed rather than skipped, and
        // updateChangedFlags adapts the stored mask.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // title, subtitle and hint share the String type and onChange and onDone share Function1,
        // so a reordering here would compile silently; the trailing 0 means no parameter takes a
        // default.
        SettingsComposablesKt.FrequencyCheckItem(this.title, this.subtitle, this.enabled, this.hint, this.onChange, this.onDone, this.modifier, (Composer) composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
