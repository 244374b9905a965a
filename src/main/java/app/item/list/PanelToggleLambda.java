/*
 * Stores the inputs for one ItemListKt.ItemListBody call and repeats that call each time it runs
 * with a Composer. The inputs are an ItemModel, a click action, two content slots, a modifier,
 * selected and enabled states and an IconLabelPair.
 */
package app.item.list;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.itemlist.ui.ItemModel;

import app.ui.IconLabelPair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelToggleLambda implements Function2 {
    public final ItemModel model;
    public final Function0 onClick;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Modifier modifier;
    /**
     * The selected and enabled states are copied at construction, so a state change needs a new
     * instance.
     */
    public final boolean selected;
    public final boolean enabled;
    public final IconLabelPair iconLabel;
    public final int changed;

    public PanelToggleLambda(ItemModel model, Function0 onClick, Function2 leadingContent, Function2 trailingContent, Modifier modifier, boolean selected, boolean enabled, IconLabelPair iconLabel, int changed) {
        this.model = model;
        this.onClick = onClick;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.modifier = modifier;
        this.selected = selected;
        this.enabled = enabled;
        this.iconLabel = iconLabel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if the runtime passes anything but a Composer and an Integer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting bit 0 first means even a zero field yields 1 before updateChangedFlags adjusts
        // it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean enabled = this.enabled;
        IconLabelPair iconLabel = this.iconLabel;
        ItemListKt.ItemListBody(this.model, this.onClick, this.leadingContent, this.trailingContent, this.modifier, this.selected, enabled, iconLabel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
