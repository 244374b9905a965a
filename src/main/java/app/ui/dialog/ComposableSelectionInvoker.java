/*
 * Replays a MenuScreensKt.ItemLabel call for one SectionType: invoke forwards the stored
 * ReorderState, selected item and modifier together with the given Composer, and recomputes the
 * changed flags from the saved flags each time.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.ReorderState;

import mylist.model.SectionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSelectionInvoker implements Function2<Composer, Integer, Unit> {
    public final ReorderState stateHolder;
    public final SectionType selectedItem;
    public final Modifier modifier;
    public final int flags;

    public ComposableSelectionInvoker(ReorderState stateHolder, SectionType selectedItem, Modifier modifier, int flags) {
        this.stateHolder = stateHolder;
        this.selectedItem = selectedItem;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.getClass();
        // The saved flags are never altered, so every invoke computes updateChangedFlags(flags |
        // 1) from the same starting value; the final 0 is passed through unchanged.
        MenuScreensKt.ItemLabel(stateHolder, selectedItem, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), 0);
        return Unit.INSTANCE;
    }
}
