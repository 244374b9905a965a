/*
 * Restart lambda that captures the arguments for ComposableHelpers.WebPageScreenContent: a
 * JavaScript interface, a click handler, a modifier, a page view model and a content callback,
 * plus a flag word. When it is invoked with a composer, it calls that function again with the same
 * captured values. Nothing is copied or rebuilt between runs, so a rerun sees whatever those
 * objects hold at that moment.
 */
package app.webview;

import app.webview.di.WebViewJavascriptInterface;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-runs ComposableHelpers.WebPageScreenContent with the captured arguments.
public final class ComposeWrapperA implements Function2 {
    public final WebViewJavascriptInterface state;
    public final Function1 onClick;
    public final Modifier modifier;
    public final WebPageViewModel params;
    public final Function0 onContent;
    public final int flags;

    public ComposeWrapperA(WebViewJavascriptInterface state, Function1 onClick, Modifier modifier,
                           WebPageViewModel params, Function0 onContent, int flags) {
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
        this.params = params;
        this.onContent = onContent;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flagsArg) {
        Composer cmp = (Composer) composer;
        ((Integer) flagsArg).intValue();
        // The Integer supplied to invoke is ignored; the captured flags get bit 0 set, so 4
        // becomes 5, before updateChangedFlags.
        int flagsA = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        WebPageViewModel paramsA = params;
        Function0 onContentA = onContent;
        // Argument order must match WebPageScreenContent, with the composer and flags appended last.
        ComposableHelpers.WebPageScreenContent(state, onClick, modifier, paramsA, onContentA, cmp, flagsA);
        return Unit.INSTANCE;
    }
}
