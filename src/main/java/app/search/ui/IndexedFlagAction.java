/*
 * Checked-change handler for one row: it passes the row index, the matching entry from the store's
 * events and the new checked state to a three-argument callback.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class IndexedFlagAction implements Function1 {
    public final Function3 $onClick;
    public final int $index;
    public final SearchFilterStore $viewModel;

    public IndexedFlagAction(Function3 function3, int index, SearchFilterStore viewModel) {
        this.$onClick = function3;
        this.$index = index;
        this.$viewModel = viewModel;
    }


    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        boolean isSelected = ((Boolean) p0).booleanValue();
        int it = this.$index;
        Integer id = Integer.valueOf(it);
        // The entry is fetched from events with the captured index when the callback fires, not
        // when the handler was built, so it reflects events at that moment.
        Object item = this.$viewModel.events.get(this.$index);
        this.$onClick.invoke(id, item, Boolean.valueOf(isSelected));
        return Unit.INSTANCE;
    }
}
