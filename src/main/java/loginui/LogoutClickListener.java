/*
 * Click handler that clears the stored login flag and then announces the logout through two
 * broadcasts limited to this app's package.
 */
package loginui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import accounts.PreferencesLoginState;
import accounts.UserSdk;

/**
 * The logout button: ends the login, then tells this app's screens (and its analytics) that the
 * user logged out.
 */
public final class LogoutClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The login state is cast to PreferencesLoginState, so any other login state type throws
        // ClassCastException. Its flag is written with apply, which returns before the write
        // reaches disk.
        UserSdk.Components components = UserSdk.INSTANCE.components();
        ((PreferencesLoginState) components.loginState).preferences.edit().putBoolean("loggedIn", false).apply();
        Context context = components.context;
        String packageName = context.getPackageName();
        context.sendBroadcast(new Intent("jp.co.valvilio.sdtd.user.APP_LOGOUT", Uri.parse("package://" + packageName)).setPackage(packageName));
        context.sendBroadcast(new Intent("com.valvilio.esd.sdk.events.user.logout").putExtra("logoutMethod", "single").setPackage(packageName));
    }
}
