/*
 * Recompose-scope callback that redraws RemoteImage from the captured text value.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFlagsLambda implements Function2 {
    public final String text;
    public final int changed;

    public TextFlagsLambda(String text, int changed) {
        this.text = text;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // The text is passed to RemoteImage unchanged; only the changed value is adjusted, e.g. 4
        // becomes updateChangedFlags(5).
        jp.co.ixralia.fril.ui.profile.ProfileComposables.RemoteImage(this.text, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
