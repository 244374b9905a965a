/*
 * Stores the four arguments of a MenuScreensKt.DiscardConfirmDialog call and replays them whenever
 * invoke receives a Composer, so the dialog can be run again with the same callback, modifier,
 * view model and flags.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableActionInvoker implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> onAction;
    public final Modifier modifier;
    public final OrderSettingViewModel config;
    public final int flags;

    public ComposableActionInvoker(Function0<Unit> onAction, Modifier modifier, OrderSettingViewModel config, int flags) {
        this.onAction = onAction;
        this.modifier = modifier;
        this.config = config;
        this.flags = flags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // Only dereferences the Integer, so a null argument throws; its value is otherwise
        // ignored.
        num.getClass();
        MenuScreensKt.DiscardConfirmDialog(onAction, modifier, config, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), 0);
        return Unit.INSTANCE;
    }
}
