package app.itemlist;

import app.itemdetail.action.RecommendedItems;

import kotlin.jvm.functions.Function1;

public final class RecommendedItemLambda implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        ((Integer) arg).intValue();
        return RecommendedItems.RecommendedItem;
    }
}
