/*
 * Computes the average size of the pager's currently visible items from the layout info behind the
 * scrollbar node's scroll state, returning 0 when none are visible.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import lazy.PageItem;

public final class ProgressFractionCalculator implements Function0 {
    public final ScrollbarNode viewModel;

    public ProgressFractionCalculator(ScrollbarNode viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Casts the scroll state's value to PagerSwipeState and takes the visible items from its
        // list state's current layout info.
        List<PageItem> pagerListItems = ((PagerSwipeState) this.viewModel.scrollState.getValue()).listState.getLayoutInfo().getVisibleItemsInfo();
        Iterator<PageItem> it = pagerListItems.iterator();
        // Sizes are summed as an int and then divided as a float: sizes 100, 120 and 140 give 360
        // / 3 = 120.0.
        int totalSize = 0;
        while (it.hasNext()) {
            PageItem pagerListItem = it.next();
            totalSize += pagerListItem.getSize();
        }
        // Average size of the visible items
        return Float.valueOf(pagerListItems.isEmpty() ? 0.0f : (float) totalSize / pagerListItems.size());
    }
}
