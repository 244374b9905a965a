package app.settings.compose;

import androidx.compose.ui.Modifier;
import app.itemdetail.JalleLix2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that re-runs JalleLixListItem with the same arguments when this scope
 * recomposes; the captured values must match the original call.
 */
public final /* synthetic */ class SectionRecomposer implements Function2 {
    public final /* synthetic */ JalleLix2 data;
    public final /* synthetic */ Function1 onChange;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ int changedFlags;

    public /* synthetic */ SectionRecomposer(JalleLix2 data, Function1 onChange, boolean enabled, Modifier modifier, int changedFlags) {
        this.data = data;
        this.onChange = onChange;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Setting bit 0 of the changed flags marks the call as forced, so the re-run does not skip
        // on unchanged parameters.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        boolean enabled = this.enabled;
        JalleLixComposablesKt.JalleLixListItem(this.data, this.onChange, enabled, this.modifier, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
