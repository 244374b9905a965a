/*
 * Computes a Boolean from the paging layout. The result stays true unless the window checks pass,
 * at least getMinCount items are laid out, and their summed sizes fit within the viewport length
 * plus layoutInfo.offset.
 */
package app.search.ui;

import java.util.List;

import app.theme.WindowSizeUtils;
import app.ui.PagerController;
import kotlin.jvm.functions.Function0;
import paging.BrandList;
import paging.PageItem;
import paging.PageLayoutInfo;

public final class HasMoreItemsCheck implements Function0 {
    public final long offset;
    public final BrandList scrollState;
    public final PagerController layoutInfo;

    public HasMoreItemsCheck(long offset, BrandList scrollState, PagerController layoutInfo) {
        this.offset = offset;
        this.scrollState = scrollState;
        this.layoutInfo = layoutInfo;
    }

    @Override
    public Object invoke() {
        boolean shouldFetch = true;

        // When isTablet is false and isLandscape is true for offset, the layout is not inspected
        // and the result stays true.
        if (WindowSizeUtils.isTablet(offset) || !WindowSizeUtils.isLandscape(offset)) {
            PageLayoutInfo pageLayoutInfo = scrollState.getPageLayoutInfo();

            List<PageItem> items = pageLayoutInfo.getItems();
            if (items.size() >= pageLayoutInfo.getMinCount()) {
                int viewportSize = pageLayoutInfo.getViewportEnd() - pageLayoutInfo.getViewportStart();
                // With viewportStart 0, viewportEnd 800 and an offset value of 200, loadAheadPx is
                // 1000; items of 300, 300 and 300 sum to 900, which fits, so shouldFetch becomes
                // false.
                int loadAheadPx = viewportSize + layoutInfo.offset.getValue();

                int visibleSpan = 0;
                for (int i = 0; i < items.size(); i++) {
                    visibleSpan += items.get(i).getSize();
                }

                // The items fit into the viewport plus the extra offset
                if (visibleSpan <= loadAheadPx) {
                    shouldFetch = false;
                }
            }
        }

        return shouldFetch;
    }
}
