/*
 * Function2 that re-enters AttributeChipsRenderer.renderAttributeChips with the captured item list
 * and modifier, taking the Composer from its first invoke argument.
 */
package app.search.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListComposeAction implements Function2 {
    public final List items;
    public final Modifier modifier;
    public final int changedFlags;

    public ListComposeAction(List items, Modifier modifier, int changedFlags) {
        this.items = items;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Setting the lowest bit of changedFlags and passing it through updateChangedFlags gives
        // the flags used for this call instead of the captured ones.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        AttributeChipsRenderer.renderAttributeChips(items, modifier, (Composer) p0, flags);
        return Unit.INSTANCE;
    }
}
