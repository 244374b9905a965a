/*
 * Saves the arguments of one SelectionDialogsKt.SelectionList call so Compose can rerun it when
 * its scope recomposes. invoke casts the first argument to the Composer and ignores the second. It
 * then calls SelectionList with the saved UI state, dismiss callback, content lambda, three
 * Function1 callbacks, modifier and enabled flag.
 */
package app.brand;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchPanelWrapper implements Function2 {
    public final BrandSelectUiState viewModel;
    public final Function0 onDismiss;
    public final Function2 content;
    public final Function1 onSelect;
    /**
     * onSelect, onChange and onSubmit share the type Function1, so passing them in a different
     * order still compiles; the constructor and the call keep the same order.
     */
    public final Function1 onChange;
    public final Function1 onSubmit;
    public final Modifier modifier;
    public final boolean enabled;
    public final int flags;

    public SearchPanelWrapper(BrandSelectUiState viewModel, Function0 onDismiss, Function2 content, Function1 onSelect, Function1 onChange, Function1 onSubmit, Modifier modifier, boolean enabled, int flags) {
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.content = content;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object unusedChanged) {
        Composer composer = (Composer) p1;
        ((Integer) unusedChanged).intValue();
        // Bit 0 forces the replayed call to run.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        SelectionDialogsKt.SelectionList(this.viewModel, this.onDismiss, this.content, this.onSelect, this.onChange, this.onSubmit, modifier, enabled, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
