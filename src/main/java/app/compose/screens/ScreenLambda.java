/*
 * Captures a JavaScript interface, a WidgetState, a modifier and a flag word. On each invoke it
 * renders PaymentWidgetKt.PaymentWidget again with the supplied Composer and those captured
 * values.
 */
package app.compose.screens;

import app.webview.di.WebViewJavascriptInterface;

import G0.S0_2;
import G0.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import midalio.widget.WidgetState;

public final class ScreenLambda implements Function2 {
    public final WebViewJavascriptInterface holder;
    public final WidgetState uiState;
    public final Modifier modifier;
    public final int changedFlags;

    public ScreenLambda(WebViewJavascriptInterface holder, WidgetState uiState, Modifier modifier, int changedFlags) {
        this.holder = holder;
        this.uiState = uiState;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The stored word is ORed with 1 before S0_2.a (6 becomes 7). The incoming Integer is cast
        // but never read, so only a null or wrongly typed value changes the outcome, by throwing.
        int flags = S0_2.a(this.changedFlags | 1);
        PaymentWidgetKt.PaymentWidget(this.holder, this.uiState, this.modifier, composer2, flags);
        return Unit.INSTANCE;
    }
}
