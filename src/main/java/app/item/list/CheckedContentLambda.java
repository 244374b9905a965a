/*
 * Holds the arguments for one ItemDetails call and replays them each time the Compose runtime
 * invokes it with a Composer. The item details are drawn again with the same captured item,
 * selected and enabled states and modifier.
 */
package app.item.list;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mylist.model.MyListItem;

public final class CheckedContentLambda implements Function2 {
    public final MyListItem item;
    public final boolean selected;
    public final boolean enabled;
    public final Modifier modifier;
    /**
     * Compose change flags captured at creation. invoke sets bit 0 before passing them on.
     */
    public final int changed;

    public CheckedContentLambda(MyListItem item, boolean selected, boolean enabled, Modifier modifier, int changed) {
        this.item = item;
        this.selected = selected;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Example: a changed value of 4 becomes 5 here. The result of updateChangedFlags, not the
        // raw field, reaches ItemDetails.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean enabled = this.enabled;
        Modifier modifier = this.modifier;
        ItemComponentsKt.ItemDetails(this.item, this.selected, enabled, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
