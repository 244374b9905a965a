package app.start;

import jp.co.ixralia.fril.ui.start.MainActivity;

public final class ValueConsumer implements M7.f_2 {
    public final SearchResultHandler callback;

    public ValueConsumer(SearchResultHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Object value) {
        MainActivity.Companion companion = MainActivity.companion;
        // Passes each emitted value straight to the search result handler, with no filtering or
        // null check.
        this.callback.invoke(value);
    }
}
