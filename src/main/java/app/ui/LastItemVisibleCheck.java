package app.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import lists.BrandList;
import lists.PageItem;

/**
 * True when the last laid-out item is within offset of the final index, or when nothing is laid
 * out.
 */
public final class LastItemVisibleCheck implements Function0 {
    public final BrandList brandList;
    public final int offset;

    public LastItemVisibleCheck(BrandList brandList, int offset) {
        this.brandList = brandList;
        this.offset = offset;
    }

    @Override
    public Object invoke() {
        PageItem pageItem = (PageItem) CollectionsKt.lastOrNull(brandList.getItemsState().getItems());
        // With count 20 and offset 2, the check passes once the last item's index is 17 or more.
        return pageItem == null || pageItem.getIndex() >= (brandList.getItemsState().getCount() - 1) - offset;
    }
}
