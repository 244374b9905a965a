/*
 * Captures the inputs of CategorySearchKtKt.SearchContent and re-runs it on each invocation with
 * the given Composer. Those inputs are a SelectCategoryType, a back callback, a CategoryViewModel,
 * select and search callbacks, a content Function2, a title, an item list and two flag ints. The
 * Integer argument is only type-checked.
 */
package app.category;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FullScreenRenderer
implements Function2 {
    public final Function1 onSearch;
    public final Function1 onSelect;
    public final SelectCategoryType viewModel;
    public final CategoryViewModel uiState;
    public final Function0 onBack;
    public final String title;
    public final Function2 content;
    public final List items;
    public final int flags;
    public final int extraFlags;

    /**
     * The parameters arrive in SearchContent order, ending with the two ints: n is stored as flags
     * and n2 as extraFlags.
     */
    public FullScreenRenderer(SelectCategoryType selectCategoryType, Function0 function0, CategoryViewModel categoryViewModel, Function1 function1, Function1 function12, Function2 function2, String string, List list, int n, int n2) {
        this.viewModel = selectCategoryType;
        this.onBack = function0;
        this.uiState = categoryViewModel;
        this.onSelect = function1;
        this.onSearch = function12;
        this.content = function2;
        this.title = string;
        this.items = list;
        this.flags = n;
        this.extraFlags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        object2 = this.items;
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // extraFlags bypasses updateChangedFlags and goes through unchanged. Only flags gets bit 0
        // set, e.g. 8 | 1 = 9.
        int n3 = this.extraFlags;
        CategorySearchKtKt.SearchContent(this.viewModel, this.onBack, this.uiState, this.onSelect, this.onSearch, this.content, this.title, (List)object2, composer, n2, n3);
        return Unit.INSTANCE;
    }
}
