/*
 * Click handler for one row that passes the row index and the matching entry from the store's
 * events to a two-argument callback.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedItemAction implements Function0 {
    public final Function2 $onClick;
    public final int $index;
    public final SearchFilterStore $viewModel;

    public IndexedItemAction(Function2 function2, int index, SearchFilterStore viewModel) {
        this.$onClick = function2;
        this.$index = index;
        this.$viewModel = viewModel;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int it = this.$index;
        Integer id = Integer.valueOf(it);
        // As in IndexedFlagAction, the entry is looked up on each click using the captured index
        // rather than held from construction.
        Object item = this.$viewModel.events.get(this.$index);
        this.$onClick.invoke(id, item);
        return Unit.INSTANCE;
    }
}
