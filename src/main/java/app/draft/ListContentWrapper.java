/*
 * Restart lambda for DraftComposablesKt.DraftTabRow. It keeps the item list, LazyListState,
 * enabled boolean and change callback captured at composition, and hands them back unchanged each
 * time Compose calls it with a Composer.
 */
package app.draft;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListState;

public final class ListContentWrapper implements Function2 {
    public final List items;
    public final LazyListState state;
    public final boolean enabled;
    public final Function1 onChange;
    public final int flags;

    /**
     * flags is the first constructor parameter, unlike the field order and the DraftTabRow
     * argument order, so callers must pass the int before the list.
     */
    public ListContentWrapper(int flags, List items, Function1 onChange, LazyListState state, boolean enabled) {
        this.items = items;
        this.state = state;
        this.enabled = enabled;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Bit 0 of the stored flags is set before updateChangedFlags, so 2 becomes 3. The changed
        // value supplied by the caller does not affect the result.
        int modifiedFlags = RecomposeScopeImplKt.updateChangedFlags((this.flags | 1));

        List items1 = this.items;
        LazyListState state1 = this.state;
        boolean enabled1 = this.enabled;

        DraftComposablesKt.DraftTabRow(items1, state1, enabled1, this.onChange, composer, modifiedFlags);
        return Unit.INSTANCE;
    }
}
