/*
 * Forwards a dialog cancellation to the fragment's PhotoPickerListener, which is read from the
 * fragment at cancel time rather than when this listener is created.
 */
package app.webview.di;

import android.content.DialogInterface;

import jp.co.ixralia.fril.ui.webview.PhotoPickerDialogFragment;

public final class PhotoPickerCancelListener implements DialogInterface.OnCancelListener {

    public final PhotoPickerDialogFragment fragment;

    public PhotoPickerCancelListener(PhotoPickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        PhotoPickerDialogFragment.PhotoPickerListener listener = fragment.listener;
        // With no listener set, the cancellation is dropped and nothing is notified.
        if (listener != null) {
            listener.onPictureCancelled();
        }
    }
}
