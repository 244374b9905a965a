/*
 * Captures the inputs of CategorySuggestionScreensKt.SuggestionPanel: a SelectCategoryUiState,
 * back and edit callbacks, a share callback, a Modifier and a changed-flags int. It replays them
 * when called as a Function2 of a Composer and an Integer. The cast on the Integer throws if it is
 * null or another type, and its value never reaches the panel.
 */
package app.category;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailRenderer
implements Function2 {
    public final Function0 onEdit;
    public final Modifier modifier;
    public final Function1 onShare;
    public final Function0 onBack;
    public final SelectCategoryUiState viewModel;
    public final int flags;

    public DetailRenderer(SelectCategoryUiState selectCategoryUiState, Function0 function0, Function0 function02, Function1 function1, Modifier modifier, int n) {
        this.viewModel = selectCategoryUiState;
        this.onBack = function0;
        this.onEdit = function02;
        this.onShare = function1;
        this.modifier = modifier;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        Function1 function1 = this.onShare;
        Modifier modifier = this.modifier;
        // Bit 0 of the stored flags is forced on before updateChangedFlags, e.g. 4 | 1 = 5. The
        // trailing 0 is passed unchanged on every call.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CategorySuggestionScreensKt.SuggestionPanel(this.viewModel, this.onBack, this.onEdit, function1, modifier, composer, n, 0);
        return Unit.INSTANCE;
    }
}
