/*
 * Compose restart lambda that runs FeedScreensKt.ListScreen again with the modifier and view model
 * captured at construction, the composer given to invoke and a default mask of 0, so neither
 * captured value is swapped for a default. The changed argument only has to be a non-null Integer;
 * the captured flags are used instead.
 */
package app.feed2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemLambdaWithFlags implements Function2 {
    public final Modifier modifier;
    public final KatabanSearchViewModel item;
    public final int changedFlags;

    public ItemLambdaWithFlags(Modifier modifier, KatabanSearchViewModel item, int changedFlags) {
        this.modifier = modifier;
        this.item = item;
        this.changedFlags = changedFlags;
    }


    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer)rawComposer;
        ((Integer)rawChanged).getClass();
        // The lowest bit forces the call past skipping; captured flags 6, for example, become 7
        // before updateChangedFlags adjusts them.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The composer and updated flags are passed last but the default mask, matching the ListScreen signature.
        FeedScreensKt.ListScreen(modifier, item, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
