/*
 * Captures an action callback, a ListingGuideType model, a Modifier and a change mask so
 * SimpleSettingsItemRow can be re-run with those exact values once a Composer is supplied; the int
 * argument of invoke is ignored.
 */
package app.button;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DetailRowComposableWrapper implements Function2 {
    public final Function0 $onAction;
    public final ListingGuideType $model;
    public final Modifier $modifier;
    public final int $$changed;

    public DetailRowComposableWrapper(Function0 function0, ListingGuideType listingGuideType, Modifier modifier, int i) {
        this.$onAction = function0;
        this.$model = listingGuideType;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 0 marks the repeated call as forced before updateChangedFlags adjusts the
        // other change bits.
        i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        MenuComposablesKtKt.SimpleSettingsItemRow(this.$onAction, this.$model, this.$modifier, composer, i, 0);
        return Unit.INSTANCE;
    }
}
