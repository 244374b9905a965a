/*
 * On click, opens the system application-details settings screen for a package name written into
 * the code.
 */
package app.webview.di;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import jp.co.ixralia.fril.ui.webview.WebViewActivity;

public final class AppSettingsClickListener implements View.OnClickListener {

    public final WebViewActivity activity;

    public AppSettingsClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Opens the app's details page in the system settings
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", "jp.co.ixralia.fril", null));
        // The new-task flag lets the settings screen open in a task of its own, started from the
        // WebViewActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
