/*
 * Compose restart lambda that runs TitleWithSubtitle again with the captured title, subtitle and
 * modifier, the composer handed to invoke and a default mask of 0, so none of the three takes a
 * default. The changed argument only has to be a non-null Integer; its value is ignored.
 */
package app.feed2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitleSubtitleLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final int changedFlags;

    public TitleSubtitleLambda(String title, String subtitle, Modifier modifier, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // Bit 0 forces the re-run; captured flags 6, for example, become 7 before
        // updateChangedFlags adjusts them.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DetailComposablesKt.TitleWithSubtitle(title, subtitle, modifier, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
