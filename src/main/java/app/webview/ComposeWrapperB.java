/*
 * Restart lambda that stores what a rerun of ComposableHelpers.NestedScrollWebPage needs: web view
 * state, callbacks, a JavaScript interface, three Function0 handlers, a page-ready property, a
 * modifier, a final handler and a flag word. Invoking it with a composer passes the nine captured
 * arguments back in, followed by the composer and the updated flags. Every field is final and set
 * only in the constructor, so repeated invocations always pass the same references.
 */
package app.webview;

import app.webview.di.WebViewJavascriptInterface;
import app.webview.di.WebViewCallbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-runs ComposableHelpers.NestedScrollWebPage with the captured arguments.
public final class ComposeWrapperB implements Function2 {
    public final WebViewState viewModel;
    public final WebViewCallbacks scrollState;
    public final WebViewJavascriptInterface stateHolder;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final PageReadyProperty config;
    public final Modifier modifier;
    public final Function0 onLast;
    public final int flags;

    public ComposeWrapperB(WebViewState viewModel, WebViewCallbacks scrollState,
                           WebViewJavascriptInterface stateHolder, Function0 onFirst, Function0 onSecond,
                           Function0 onThird, PageReadyProperty config, Modifier modifier,
                           Function0 onLast, int flags) {
        this.viewModel = viewModel;
        this.scrollState = scrollState;
        this.stateHolder = stateHolder;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.config = config;
        this.modifier = modifier;
        this.onLast = onLast;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flagsArg) {
        Composer cmp = (Composer) composer;
        ((Integer) flagsArg).intValue();
        // The Integer given to invoke is ignored and the flags come from the captured value with
        // bit 0 set, so a captured 8 becomes 9 before updateChangedFlags.
        int flagsA = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        PageReadyProperty configA = config;
        Modifier modifierA = modifier;
        Function0 onLastA = onLast;
        // The nine captured values must stay in NestedScrollWebPage's parameter order; swapping any two
        // Function0 callbacks still compiles but calls the wrong handler.
        ComposableHelpers.NestedScrollWebPage(viewModel, scrollState, stateHolder, onFirst, onSecond, onThird,
                configA, modifierA, onLastA, cmp, flagsA);
        return Unit.INSTANCE;
    }
}
