/*
 * Compose calls invoke with a Composer each time the sheet's scope is invalidated, and invoke
 * forwards the four captured values plus a forced changed mask to
 * OfficialShopSheetKt.OfficialShopSheet.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.ColumnScope;
import app.listing4.CategoryFilter;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Restart lambda for OfficialShopSheet. It keeps the dialog scope, category filter and both callbacks in the
 * order that call takes them.
 */
public final class ContentUpdateLambda implements Function2 {
    public final Function0 $onCancel;
    public final Function1 $onUpdate;
    public final int $$changed;
    /**
     * Typed CategoryFilter; it is passed as the sheet's second argument.
     */
    public final CategoryFilter $viewModel;
    /**
     * Typed ColumnScope; it is passed first, as the receiver scope the sheet draws in.
     */
    public final ColumnScope $uiState;

    public ContentUpdateLambda(ColumnScope uiState, CategoryFilter viewModel, Function1 onUpdate, Function0 onCancel, int changed) {
        this.$uiState = uiState;
        this.$viewModel = viewModel;
        this.$onUpdate = onUpdate;
        this.$onCancel = onCancel;
        this.$$changed = changed;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Number) p1).intValue();
        // OR-ing 1 sets the force bit so OfficialShopSheet runs instead of skipping when
        // restarted; the other bits of the captured mask are carried through updateChangedFlags.
        int $force = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        OfficialShopSheetKt.OfficialShopSheet(this.$uiState, this.$viewModel, this.$onUpdate, this.$onCancel, $composer, $force);
        return Unit.INSTANCE;
    }
}
