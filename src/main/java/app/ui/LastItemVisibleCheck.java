/*
 * Tells whether a LazyListState's last visible item lies within offset items of the end of the
 * list, reading layout info on every call.
 */
package app.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

public final class LastItemVisibleCheck implements Function0 {
    public final LazyListState brandList;
    public final int offset;

    public LastItemVisibleCheck(LazyListState brandList, int offset) {
        this.brandList = brandList;
        this.offset = offset;
    }

    @Override
    public Object invoke() {
        LazyListItemInfo pageItem = CollectionsKt.lastOrNull(brandList.getLayoutInfo().getVisibleItemsInfo());
        // When nothing is visible the result is true. With 50 total items and an offset of 5, the
        // last visible index must be at least 44.
        return pageItem == null || pageItem.getIndex() >= (brandList.getLayoutInfo().getTotalItemsCount() - 1) - offset;
    }
}
