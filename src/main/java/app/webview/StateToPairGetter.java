/*
 * On each call, pairs the view state's current status with its page value cast to WebPage. The
 * values are read when invoke runs, and a value that is not a WebPage throws ClassCastException.
 */
package app.webview;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

public final class StateToPairGetter implements Function0<Pair<EntrySetView, WebPage>> {
    public final WebViewState viewModel;

    public StateToPairGetter(WebViewState viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Pair<EntrySetView, WebPage> invoke() {
        WebViewState vm = viewModel;
        return TuplesKt.to(vm.getStatus(), (WebPage) vm.page.getValue());
    }
}
