/*
 * Reports, as a boxed Boolean, whether the filter state's selectSizesDialogState currently holds a
 * non-null SearchFilter. It reads the value afresh on each call.
 */
package app.search2;

import kotlin.jvm.functions.Function0;

public final class HasSelectionGetter implements Function0 {
    public final SearchFilterState filterState;

    public HasSelectionGetter(SearchFilterState filterState) {
        this.filterState = filterState;
    }

    @Override
    public final Object invoke() {
        return (SearchFilter) this.filterState.selectSizesDialogState.getValue() != null;
    }
}
