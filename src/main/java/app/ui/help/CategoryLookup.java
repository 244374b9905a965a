package app.ui.help;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryLookup
implements Function0 {
    public final Function1 callback;
    public final int index;

    /**
     * index must be a valid DraftState ordinal, otherwise get throws IndexOutOfBoundsException.
     */
    public CategoryLookup(int n, Function1 function1) {
        this.callback = function1;
        this.index = n;
    }

    @Override
    public final Object invoke() {
        DraftState.Companion.getClass();
        // Maps a position back to its DraftState entry, e.g. index 0 yields the first entry.
        DraftState draftState = (DraftState)DraftState.getEntries().get(this.index);
        this.callback.invoke(draftState);
        return Unit.INSTANCE;
    }
}
