/*
 * Function that either shows an AlertDialog for a given AlertValue or, when passed null, runs a
 * fallback instead; both paths return Unit.
 */
package app.webview.di;

import androidx.appcompat.app.AlertDialog;

import app.webview.model.AlertValue;

import jp.co.ixralia.fril.ui.webview.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WebViewErrorDialog implements Function1 {

    public final WebViewActivity activity;
    public final Function0 onFallback;

    public WebViewErrorDialog(WebViewActivity activity, Function0 onFallback) {
        this.activity = activity;
        this.onFallback = onFallback;
    }

    @Override
    public final Object invoke(Object alert) {

        // Shows the alert as a dialog when there is one, otherwise runs the fallback
        if (alert != null) {
            // A non-null argument that is not an AlertValue throws ClassCastException here.
            AlertValue error = (AlertValue) alert;
            FinishOnDialogClick listener = new FinishOnDialogClick(activity);

            // Button labels are string resource ids. A positive click goes through
            // DialogClickForwarder to a FinishOnDialogClick built for the activity, while the
            // negative button has no listener and only dismisses the dialog.
            new AlertDialog.Builder(activity)
                .setTitle(error.getTitle())
                .setMessage(error.getMessage())
                .setPositiveButton(2131951929, new DialogClickForwarder(listener))
                .setNegativeButton(2131951798, null)
                .show();
        } else {
            onFallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
