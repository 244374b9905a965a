/*
 * Builds a fresh WebViewHolder on every call, passing null as its first argument and the stored
 * Function1 as its second.
 */
package app.webview.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewModelFactoryProvider implements Function0 {

    public final Function1 callback;

    public ViewModelFactoryProvider(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        return new WebViewHolder<>(null, callback);
    }
}
