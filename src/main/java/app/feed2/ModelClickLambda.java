/*
 * Compose restart lambda that runs StepItem again with the catalog item, onClick callback and
 * modifier captured at construction, plus the composer passed to invoke. onClick is handed on, not
 * called here. The changed argument only has to be a non-null Integer; the captured flags are used
 * instead, and no default mask is passed.
 */
package app.feed2;

import androidx.compose.ui.Modifier;

import catalog.CatalogCompleteItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModelClickLambda implements Function2 {
    public final CatalogCompleteItem model;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    public ModelClickLambda(CatalogCompleteItem model, Function0 onClick, Modifier modifier, int changedFlags) {
        this.model = model;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // Bit 0 forces the re-run; captured flags 4, for example, become 5 before
        // updateChangedFlags adjusts them.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        WalkthroughComposables.StepItem(model, onClick, modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
