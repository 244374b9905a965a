/*
 * Dialog click handler for the photo picker fragment: item 0 starts PhotoWalkthroughCoroutine in
 * the fragment's lifecycle scope, item 1 launches a system file chooser through the fragment's
 * fileChooserLauncher, and any other value does nothing.
 */
package app.webview.di;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;

import jp.co.ixralia.fril.ui.webview.PhotoPickerDialogFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ImagePickerDialogListener implements DialogInterface.OnClickListener {

    public final PhotoPickerDialogFragment fragment;

    public ImagePickerDialogListener(PhotoPickerDialogFragment photoPickerDialogFragment) {
        this.fragment = photoPickerDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PhotoPickerDialogFragment photoPickerDialogFragment = this.fragment;
        if (i != 0) {
            if (i == 1) {
                // Lets the user pick a single BMP, PNG or JPEG file
                Intent intent = new Intent();
                intent.setType("*/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                intent.putExtra("android.intent.extra.MIME_TYPES",
                        new String[]{"image/x-ms-bmp", "image/png", "image/jpeg"});
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
                photoPickerDialogFragment.fileChooserLauncher.launch(intent);
            }
        } else {
            // The lifecycle scope cancels the coroutine when the fragment's lifecycle is
            // destroyed; DEFAULT start schedules it at once with no extra context.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(photoPickerDialogFragment), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (scope, continuation) -> PhotoWalkthroughCoroutineKt.PhotoWalkthroughCoroutine(photoPickerDialogFragment, continuation));
        }
    }
}
