/*
 * Captures every argument of one ItemListKt.ItemListScreen call and replays that call when invoked
 * with a Composer. The arguments are an ItemModel, a position, three no-argument actions, two
 * composable content slots, a modifier, an enabled flag and an IconLabelPair. Only the change
 * flags are recomputed between calls, so a new instance is needed whenever any other argument
 * changes.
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

public final class PanelContentLambda implements Function2 {
    public final ItemModel model;
    public final int position;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function0 tertiaryAction;
    /**
     * Composable content slots passed along unchanged. This class never invokes them itself.
     */
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconLabelPair iconLabel;
    /**
     * The original flags. Bit 0 is forced on during invoke, so 8 becomes 9.
     */
    public final int changed;

    public PanelContentLambda(ItemModel model, int position, Function0 primaryAction, Function0 secondaryAction, Function0 tertiaryAction, Function2 leadingContent, Function2 trailingContent, Modifier modifier, boolean enabled, IconLabelPair iconLabel, int changed) {
        this.model = model;
        this.position = position;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.modifier = modifier;
        this.enabled = enabled;
        this.iconLabel = iconLabel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only this derived value, not the raw field, is handed to ItemListScreen. The stored
        // flags stay untouched for later calls.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean enabled = this.enabled;
        IconLabelPair iconLabel = this.iconLabel;
        ItemListKt.ItemListScreen(this.model, this.position, this.primaryAction, this.secondaryAction, this.tertiaryAction, this.leadingContent, this.trailingContent, this.modifier, enabled, iconLabel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
