/*
 * Click listener that starts the system app-details settings screen through the activity held in
 * the field.
 */
package app.webview.di;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import jp.co.ixralia.fril.ui.webview.IdentificationActivity;

public final class SettingsClickListener implements View.OnClickListener {

    public final IdentificationActivity activity;

    public SettingsClickListener(IdentificationActivity identificationActivity) {
        this.activity = identificationActivity;
    }

    @Override
    public final void onClick(View view) {
        // Opens this app's page in the system settings
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Uri.fromParts builds a package:<name> URI; the name is a fixed string, not read from the
        // running context.
        intent.setData(Uri.fromParts("package", "jp.co.ixralia.fril", null));
        // Settings open in their own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }
}
