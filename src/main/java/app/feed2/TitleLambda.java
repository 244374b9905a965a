/*
 * Compose restart lambda that runs CaptionText again with the captured title and modifier, plus
 * the composer passed to invoke. The changed argument must be a non-null Integer; the captured
 * flags are used in its place.
 */
package app.feed2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitleLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final int changedFlags;

    public TitleLambda(String title, Modifier modifier, int changedFlags) {
        this.title = title;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The lowest bit forces the call; captured flags 4, for example, become 5 first.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ComposeScreens.CaptionText(title, modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
