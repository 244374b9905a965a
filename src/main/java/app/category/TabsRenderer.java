/*
 * Captures the inputs of CategorySuggestionScreensKt.SuggestionContent and replays them into it
 * with the supplied Composer. Those inputs are a SelectCategoryUiState, back and select callbacks,
 * a Modifier, a Function3 tab content, a Function2 content and two flag ints. The Integer argument
 * is only cast-checked.
 */
package app.category;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabsRenderer
implements Function2 {
    public final Function0 onBack;
    public final SelectCategoryUiState viewModel;
    public final Function0 onSelect;
    public final Modifier modifier;
    public final Function2 content;
    public final Function3 tabContent;
    public final int flags;
    public final int extraFlags;

    /**
     * The Function3 comes before the Function2 in both the constructor and the call. n becomes
     * flags and n2 becomes extraFlags.
     */
    public TabsRenderer(SelectCategoryUiState selectCategoryUiState, Function0 function0, Function0 function02, Modifier modifier, Function3 function3, Function2 function2, int n, int n2) {
        this.viewModel = selectCategoryUiState;
        this.onBack = function0;
        this.onSelect = function02;
        this.modifier = modifier;
        this.tabContent = function3;
        this.content = function2;
        this.flags = n;
        this.extraFlags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        Modifier modifier = this.modifier;
        object2 = this.tabContent;
        Function2 function2 = this.content;
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // extraFlags is passed as stored. Only flags goes through bit 0 forcing and
        // updateChangedFlags, e.g. 16 | 1 = 17.
        int n3 = this.extraFlags;
        CategorySuggestionScreensKt.SuggestionContent(this.viewModel, this.onBack, this.onSelect, modifier, (Function3)object2, function2, composer, n2, n3);
        return Unit.INSTANCE;
    }
}
