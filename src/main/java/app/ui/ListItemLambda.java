/*
 * Restarts DrawerKt.DrawerBody, passing the captured DismissState, DrawerSide and composable
 * lambda with freshly adjusted changed flags.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListItemLambda implements Function2 {
    public final DismissState viewModel;
    public final DrawerSide item;
    /**
     * Holds composable content, forwarded as DrawerBody's third argument.
     */
    public final ComposableLambda modifier;
    public final int changed;

    public ListItemLambda(
            DismissState viewModel, DrawerSide item,
            ComposableLambda modifier, int changed
    ) {
        this.viewModel = viewModel;
        this.item = item;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The low bit of changed is forced before updateChangedFlags. The second invoke argument
        // is not read.
        DrawerKt.DrawerBody(
                this.viewModel, this.item, this.modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
        );
        return Unit.INSTANCE;
    }
}
