/*
 * Adapts a FinishOnDialogClick to the dialog click listener interface by passing each click's
 * dialog and button index straight to its invoke method.
 */
package app.webview.di;

import android.content.DialogInterface;

import jp.co.ixralia.fril.ui.webview.WebViewActivity;

public final class DialogClickForwarder implements DialogInterface.OnClickListener {

    public final FinishOnDialogClick handler;

    public DialogClickForwarder(FinishOnDialogClick handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        handler.invoke(dialog, which);
    }
}
