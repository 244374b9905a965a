/*
 * Replays an ItemListScreenKt.ItemListScreen call with fourteen captured arguments plus two flag
 * words. The arguments are index and count, the select, click, long-click, check, menu and
 * status-change callbacks, a SnackbarHelper, an item content slot, an enabled flag, a modifier,
 * the current SellStatus and an IconLabelPair. Two flag words are carried because the call takes
 * two change-flag parameters.
 */
package app.item.list;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.ui.IconLabelPair;
import app.ui.SnackbarHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sell.SellStatus;

public final class ScreenContentLambda implements Function2 {
    public final int index;
    public final int count;
    public final Function1 onSelect;
    public final SnackbarHelper snackbarHelper;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function1 onCheck;
    public final Function1 onMenuClick;
    public final Function2 itemContent;
    public final boolean enabled;
    public final Modifier modifier;
    public final SellStatus status;
    public final Function1 onStatusChange;
    public final IconLabelPair iconLabel;
    /**
     * First flag word. It gets bit 0 set before updateChangedFlags, so 16 becomes 17.
     */
    public final int changed;
    /**
     * Second flag word. It goes through updateChangedFlags without the OR, so its bit 0 is left as
     * given.
     */
    public final int changed1;

    public ScreenContentLambda(int index, int count, Function1 onSelect, SnackbarHelper snackbarHelper, Function1 onClick, Function1 onLongClick, Function1 onCheck, Function1 onMenuClick, Function2 itemContent, boolean enabled, Modifier modifier, SellStatus status, Function1 onStatusChange, IconLabelPair iconLabel, int changed, int changed1) {
        this.index = index;
        this.count = count;
        this.onSelect = onSelect;
        this.snackbarHelper = snackbarHelper;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onCheck = onCheck;
        this.onMenuClick = onMenuClick;
        this.itemContent = itemContent;
        this.enabled = enabled;
        this.modifier = modifier;
        this.status = status;
        this.onStatusChange = onStatusChange;
        this.iconLabel = iconLabel;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // No bit is forced on this word. With a changed1 of 0, updateChangedFlags receives 0.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Function1 onStatusChange = this.onStatusChange;
        IconLabelPair iconLabel = this.iconLabel;
        // Argument order must match ItemListScreen's parameters exactly. Several share the
        // Function1 type, so a swap would still compile.
        ItemListScreenKt.ItemListScreen(this.index, this.count, this.onSelect, this.snackbarHelper, this.onClick, this.onLongClick, this.onCheck, this.onMenuClick, this.itemContent, this.enabled, this.modifier, this.status, onStatusChange, iconLabel, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
