/*
 * Compose restart lambda that runs ClickableItemRow again with the catalog item, onRetry callback
 * and modifier captured at construction, the composer passed to invoke and a default mask of 0.
 * onRetry is handed on, not called here. The changed argument only has to be a non-null Integer;
 * the captured flags replace it.
 */
package app.feed2;

import androidx.compose.ui.Modifier;

import catalog.CatalogItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RetryLambda implements Function2 {
    public final CatalogItem data;
    public final Function0 onRetry;
    public final Modifier modifier;
    public final int changedFlags;

    public RetryLambda(CatalogItem data, Function0 onRetry, Modifier modifier, int changedFlags) {
        this.data = data;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // Bit 0 forces the re-run; captured flags 0, for example, become 1 before
        // updateChangedFlags adjusts them.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ComposeScreens.ClickableItemRow(data, onRetry, modifier, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
