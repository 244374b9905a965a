package app.category;

import G0.S0_2;
import G0.k_2;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda that re-runs SuggestionContent with two flag words; tabContent is a
 * three-argument lambda.
 */
public final class TabsRenderer
implements Function2 {
    public final Function0 onBack;
    public final SelectCategoryUiState viewModel;
    public final Function0 onSelect;
    public final d_2 modifier;
    public final Function2 content;
    public final Function3 tabContent;
    public final int flags;
    public final int extraFlags;

    public TabsRenderer(SelectCategoryUiState selectCategoryUiState, Function0 function0, Function0 function02, d_2 modifier, Function3 function3, Function2 function2, int n, int n2) {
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
        k_2 composer = (k_2)object;
        ((Integer)object2).getClass();
        d_2 modifier = this.modifier;
        // The Integer slot is reused for tabContent and cast back to Function3 below.
        object2 = this.tabContent;
        Function2 function2 = this.content;
        // Only the first flag word gets bit 0 set; extraFlags passes through unchanged.
        int n2 = S0_2.a(this.flags | 1);
        int n3 = this.extraFlags;
        CategorySuggestionScreens.SuggestionContent(this.viewModel, this.onBack, this.onSelect, modifier, (Function3)object2, function2, composer, n2, n3);
        return Unit.INSTANCE;
    }
}
