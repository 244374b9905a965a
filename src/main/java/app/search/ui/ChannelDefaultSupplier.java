/*
 * On each call, returns the config value of the store's current snapshot, so the result follows
 * state changes made after construction.
 */
package app.search.ui;

import jp.co.ixralia.fril.ui.search.SearchViewModel;
import kotlin.jvm.functions.Function0;

public final class ChannelDefaultSupplier implements Function0 {
    public final SearchViewModel activity;

    public ChannelDefaultSupplier(SearchViewModel activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        SearchViewModel vm = activity;
        return vm.store.getSnapshot().config.value;
    }
}
