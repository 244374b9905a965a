package app.feed5;

import app.listing.Banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handler that passes the captured review item to the selection callback.
 */
public final class ItemSelectAction implements Function0 {
    public final Function1<? super Banner.ReviewItem, Unit> $onSelect;
    public final Banner.ReviewItem $item;

    public ItemSelectAction(Banner.ReviewItem reviewItem, Function1<? super Banner.ReviewItem, Unit> function1) {
        $onSelect = function1;
        $item = reviewItem;
    }

    @Override
    public final Object invoke() {
        // The item is fixed when the handler is built, so later changes to the list do not affect
        // it.
        $onSelect.invoke($item);
        return Unit.INSTANCE;
    }
}
