package app.valdazo.ui;

import kotlin.jvm.functions.Function0;

/**
 * Reports how many tabs (ValdaZoTabType entries) exist, e.g. for a pager page count.
 */
public final class ItemCountProvider
implements Function0 {
    public ItemCountProvider() {
    }

    @Override
    public final Object invoke() {
        return ValdaZoTabType.getEntries().size();
    }
}
