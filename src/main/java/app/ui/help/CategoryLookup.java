package app.ui.help;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryLookup
implements Function0 {
    public final Function1 callback;
    public final int index;

    /**
     * index must be a valid TransactionTab ordinal, otherwise get throws IndexOutOfBoundsException.
     */
    public CategoryLookup(int n, Function1 function1) {
        this.callback = function1;
        this.index = n;
    }

    @Override
    public final Object invoke() {
        // Maps a position back to its TransactionTab entry, e.g. index 0 yields the first entry.
        TransactionTab tab = TransactionTab.getEntries().get(this.index);
        this.callback.invoke(tab);
        return Unit.INSTANCE;
    }
}
