/*
 * Holds the controller, JavaScript interface, state, modifier and flag word that
 * PaymentWidgetKt.PaymentWebView needs. Each time it is invoked with a Composer, it renders
 * PaymentWebView again with those same captured values.
 */
package app.compose.screens;

import app.webview.di.WebViewJavascriptInterface;

import G0.S0_2;
import G0.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenActionLambda implements Function2 {
    public final PaymentWebViewClient controller;
    public final WebViewJavascriptInterface holder;
    public final PaymentWebState state;
    public final Modifier modifier;
    public final int changedFlags;

    public ScreenActionLambda(PaymentWebViewClient controller, WebViewJavascriptInterface holder, PaymentWebState state, Modifier modifier, int changedFlags) {
        this.controller = controller;
        this.holder = holder;
        this.state = state;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int flags;
        Composer composer2 = (Composer) composer;
        Integer integer = (Integer) changed;
        integer.getClass();
        // The stored word is ORed with 1 before S0_2.a receives it, so 4 becomes 5 and 5 stays 5.
        // The cast and getClass() above throw on a null or non-Integer second argument; that value
        // is otherwise unused.
        flags = S0_2.a(this.changedFlags | 1);
        PaymentWidgetKt.PaymentWebView(this.controller, this.holder, this.state, this.modifier, composer2, flags);
        return Unit.INSTANCE;
    }
}
