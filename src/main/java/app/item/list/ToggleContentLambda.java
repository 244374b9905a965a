/*
 * Holds the inputs of one ItemComponentsKt.ItemRow call and repeats that call with the Composer
 * and Integer the runtime supplies. The inputs are a MyListItem, a click action, a checked-change
 * callback, a modifier, selected and enabled states and an IconLabelPair.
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

import mylist.model.MyListItem;

public final class ToggleContentLambda implements Function2 {
    public final MyListItem item;
    public final Function0 onClick;
    /**
     * One-argument callback handed to ItemRow unchanged. This class never calls it.
     */
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean selected;
    public final boolean enabled;
    public final IconLabelPair iconLabel;
    /**
     * The raw flags. invoke sets bit 0, so 6 becomes 7, then passes on the updateChangedFlags
     * result.
     */
    public final int changed;

    public ToggleContentLambda(MyListItem item, Function0 onClick, Function1 onCheckedChange, Modifier modifier, boolean selected, boolean enabled, IconLabelPair iconLabel, int changed) {
        this.item = item;
        this.onClick = onClick;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.selected = selected;
        this.enabled = enabled;
        this.iconLabel = iconLabel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean enabled = this.enabled;
        IconLabelPair iconLabel = this.iconLabel;
        // The final 0 is a fixed int and does not depend on selected, enabled or the flags.
        ItemComponentsKt.ItemRow(this.item, this.onClick, this.onCheckedChange, this.modifier, this.selected, enabled, iconLabel, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
