/*
 * Re-runs ViewUtils.AutofillResultContent with six no-argument callbacks, one FilterKind callback,
 * a ListCallbacks value and a changed mask captured at construction. Each invoke with a Composer
 * repeats the call in the constructor's parameter order.
 */
package app.listing2;

import app.sell.listing.FilterKind;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * {@link ViewUtils#AutofillResultContent} を再コンポーズするブロック。
 */
public final class ScreenContentUpdater implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final Function0<Unit> onRefresh;
    public final Function0<Unit> onSelect;
    public final Function0<Unit> onBack;
    /**
     * The fields are declared with onQueryChange before onSubmit, but the constructor and the call
     * take onSubmit first. Assignment is by name, so the declaration order has no effect.
     */
    public final Function1<FilterKind, Unit> onQueryChange;
    public final Function0<Unit> onSubmit;
    public final Function0<Unit> onRetry;
    public final Function0<Unit> onClose;
    public final ListCallbacks uiState;
    /**
     * The mask from the first call. invoke uses it instead of the Integer argument it receives.
     */
    public final int changedFlags;

    public ScreenContentUpdater(
            Function0<Unit> onRefresh,
            Function0<Unit> onSelect,
            Function0<Unit> onBack,
            Function0<Unit> onSubmit,
            Function1<FilterKind, Unit> onQueryChange,
            Function0<Unit> onRetry,
            Function0<Unit> onClose,
            ListCallbacks uiState,
            int changedFlags
    ) {
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onQueryChange = onQueryChange;
        this.onSubmit = onSubmit;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.uiState = uiState;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // ORing in 1 forces the call to run. For example, 0 becomes 1 before updateChangedFlags.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Most of the callbacks are Function0, so reordering them still compiles but swaps their
        // actions. This order must match both the constructor and the callee.
        ViewUtils.AutofillResultContent(
                onRefresh,
                onSelect,
                onBack,
                onSubmit,
                onQueryChange,
                onRetry,
                onClose,
                uiState,
                composer,
                flags
        );
        return Unit.INSTANCE;
    }
}
