/*
 * Binds one admin banner to a selection callback so the result fits a slot that takes a callback
 * with no arguments.
 */
package app.feed5;

import app.listing.Banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handler that passes the captured banner to the selection callback.
 */
public final class ItemSelectAction implements Function0<Unit> {
    public final Function1<? super Banner.AdminBanner, Unit> $onSelect;
    public final Banner.AdminBanner $item;

    /**
     * The constructor takes the banner first and the callback second, the reverse of the field
     * order.
     */
    public ItemSelectAction(Banner.AdminBanner reviewItem, Function1<? super Banner.AdminBanner, Unit> function1) {
        $onSelect = function1;
        $item = reviewItem;
    }

    @Override
    public final Unit invoke() {
        $onSelect.invoke($item);
        return Unit.INSTANCE;
    }
}
