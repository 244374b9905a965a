/*
 * Captured values are held in final fields and handed to JalleLixEditContent.RetryDialog whenever
 * Compose invokes this lambda; the first invoke argument is cast to Composer and the second is
 * ignored, since the stored flags are used instead.
 */
package app.settings.compose;

import androidx.compose.ui.Modifier;
import app.itemdetail.JalleLix2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for RetryDialog. Despite the name, it renders the captured JalleLix2 value
 * with the same back and change callbacks.
 */
public final /* synthetic */ class SettingsComposerWithSettings implements Function2 {
    public final /* synthetic */ JalleLix2 settings;
    public final /* synthetic */ Function0 onBack;
    public final /* synthetic */ Function1 onChange;
    public final /* synthetic */ Modifier modifier;
    /**
     * Changed mask from the original RetryDialog call, reused on each restart.
     */
    public final /* synthetic */ int flags;

    public /* synthetic */ SettingsComposerWithSettings(JalleLix2 settings, Function0 onBack, Function1 onChange, Modifier modifier, int flags) {
        this.settings = settings;
        this.onBack = onBack;
        this.onChange = onChange;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Setting bit 0 before updateChangedFlags marks the restart as forced, so RetryDialog does
        // not skip itself on the unchanged mask.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        JalleLix2 settings = this.settings;
        Function1 onChange = this.onChange;
        // The parameter order is settings, onBack, onChange, then modifier; onBack and onChange
        // have different arities, but the raw types will not catch a mistaken callee order.
        JalleLixEditContent.RetryDialog(settings, this.onBack, onChange, this.modifier, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
