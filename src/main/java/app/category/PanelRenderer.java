package app.category;

import G0.S0_2;
import G0.k_2;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that re-runs SuggestionSheet; the constructor order is state, open, close,
 * content, save, delete, modifier.
 */
public final class PanelRenderer
implements Function2 {
    public final SelectMultipleChildCategoriesUiState state;
    public final Function0 onSave;
    public final Function0 onDelete;
    public final d_2 modifier;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function2 content;
    public final int flags;

    public PanelRenderer(SelectMultipleChildCategoriesUiState selectMultipleChildCategoriesUiState, Function0 function0, Function0 function02, Function2 function2, Function0 function03, Function0 function04, d_2 modifier, int n) {
        this.state = selectMultipleChildCategoriesUiState;
        this.onOpen = function0;
        this.onClose = function02;
        this.content = function2;
        this.onSave = function03;
        this.onDelete = function04;
        this.modifier = modifier;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        k_2 composer = (k_2)object;
        ((Integer)object2).getClass();
        d_2 modifier = this.modifier;
        // The captured flags are passed with bit 0 set, e.g. 6 becomes 7.
        int n = S0_2.a(this.flags | 1);
        CategorySuggestionScreens.SuggestionSheet(this.state, this.onOpen, this.onClose, this.content, this.onSave, this.onDelete, modifier, composer, n);
        return Unit.INSTANCE;
    }
}
