/*
 * Replays an ItemListRoute call each time the runtime passes in a Composer. The call uses the back
 * and navigate callbacks, modifier, ItemSoldStatusViewModel and IconLabelPair captured at
 * construction.
 */
package app.item.list;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.ui.IconLabelPair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HeaderContentLambda implements Function2 {
    public final Function0 onBack;
    public final Function1 onNavigate;
    public final Modifier modifier;
    public final ItemSoldStatusViewModel viewModel;
    public final IconLabelPair iconLabel;
    /**
     * The caller's change flags. Bit 0 is set before updateChangedFlags, so 2 becomes 3.
     */
    public final int changed;

    public HeaderContentLambda(Function0 onBack, Function1 onNavigate, Modifier modifier, ItemSoldStatusViewModel viewModel, IconLabelPair iconLabel, int changed) {
        this.onBack = onBack;
        this.onNavigate = onNavigate;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.iconLabel = iconLabel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ItemSoldStatusViewModel viewModel = this.viewModel;
        IconLabelPair iconLabel = this.iconLabel;
        // The final 0 is a fixed int argument and does not depend on the captured flags or any
        // other field.
        ItemListRouteKt.ItemListRoute(this.onBack, this.onNavigate, this.modifier, viewModel, iconLabel, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
