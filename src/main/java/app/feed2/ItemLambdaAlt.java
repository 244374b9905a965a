/*
 * Compose restart lambda that runs FeedScreens.ListScreen again with the captured modifier and
 * view model, plus the composer passed to invoke. The incoming changed value only has to be a
 * non-null Integer; the captured flags replace it, and no default mask is passed.
 */
package app.feed2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemLambdaAlt implements Function2 {
    public final Modifier modifier;
    public final KatabanSearchViewModel item;
    public final int changedFlags;

    public ItemLambdaAlt(Modifier modifier, KatabanSearchViewModel item, int changedFlags) {
        this.modifier = modifier;
        this.item = item;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // Bit 0 forces the re-run; captured flags 4, for example, become 5 before
        // updateChangedFlags adjusts them.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        FeedScreens.ListScreen(modifier, item, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
