/*
 * Asks a logged-in user to confirm logging out of this app with a non-cancelable dialog. The
 * dialog is built in onStart and dismissed in onStop. The login state is checked at both creation
 * and start, and the activity finishes at once if the user is not logged in. A receiver registered
 * in onCreate and unregistered in onDestroy listens for an app-logout broadcast aimed at this
 * package. When that broadcast arrives, the receiver finishes the activity with RESULT_OK.
 */
package jp.co.valvilio.sdtd.user.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import accounts.PreferencesLoginState;
import accounts.UserSdk;
import jp.co.ixralia.fril.R;
import loginui.CancelLogoutListener;
import loginui.LogoutClickListener;

public class LogoutActivity extends FragmentActivity {
    public static final int DEFAULT_CODE = 0;
    public LogoutReceiver receiver;
    private AlertDialog logoutDialog;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.user__logout_main_view);
        LogoutReceiver logoutReceiver = new LogoutReceiver(this);
        this.receiver = logoutReceiver;
        Context context = (Context) logoutReceiver.activityRef.get();
        // The registered flag stops a double registration and lets onDestroy unregister exactly
        // once. The context used here is the activity itself, reached through the weak reference.
        if (context != null && !logoutReceiver.registered) {
            context.registerReceiver(logoutReceiver, logoutReceiver.filter);
            logoutReceiver.registered = true;
        }
        // A missing "loggedIn" preference counts as logged out, so the activity closes before any
        // dialog is built.
        if (!((PreferencesLoginState) UserSdk.INSTANCE.components().loginState).preferences.getBoolean("loggedIn", false)) {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        LogoutReceiver logoutReceiver = this.receiver;
        Context context = (Context) logoutReceiver.activityRef.get();
        if (context != null && logoutReceiver.registered) {
            context.unregisterReceiver(logoutReceiver);
            logoutReceiver.registered = false;
        }
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        // onStart shows the dialog again when the activity returns.
        if (this.logoutDialog != null) {
            this.logoutDialog.dismiss();
            this.logoutDialog = null;
        }
        super.onStop();
    }

    @Override
    public final void onStart() {
        CharSequence appName;
        super.onStart();
        // The state is checked again on every start, because a logout may have happened while the
        // activity was stopped.
        if (!((PreferencesLoginState) UserSdk.INSTANCE.components().loginState).preferences.getBoolean("loggedIn", false)) {
            finish();
        } else {
            CharSequence charSequenceExtra = getIntent().getCharSequenceExtra("appName");
            // If the caller supplies no "appName" extra, the message uses this app's own label.
            if (charSequenceExtra == null) {
                appName = getApplicationInfo().loadLabel(getPackageManager());
            } else {
                appName = charSequenceExtra;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            String title = getString(R.string.user__logout_app_title);
            builder.setTitle(title);
            builder.setMessage(getString(R.string.user__logout_app_message, appName));
            // Back presses and outside taps cannot dismiss the dialog; only the logout and cancel
            // buttons close it.
            builder.setCancelable(false);
            String logoutLabel = getString(R.string.user__logout);
            LogoutClickListener logoutListener = new LogoutClickListener();
            builder.setPositiveButton(logoutLabel, logoutListener);
            String cancelLabel = getString(android.R.string.cancel);
            CancelLogoutListener cancelListener = new CancelLogoutListener(this);
            builder.setNegativeButton(cancelLabel, cancelListener);
            // The dialog is kept so onStop can dismiss it, which prevents a leaked window when the
            // activity leaves the screen.
            this.logoutDialog = builder.show();
        }
    }

    public static final class LogoutReceiver extends BroadcastReceiver {
        public final WeakReference<LogoutActivity> activityRef;
        public final IntentFilter filter;
        public boolean registered;

        public LogoutReceiver(LogoutActivity logoutActivity) {
            this.activityRef = new WeakReference<>(logoutActivity);
            IntentFilter intentFilter = new IntentFilter("jp.co.valvilio.sdtd.user.APP_LOGOUT");
            this.filter = intentFilter;
            // With the data scheme and authority set, only intents whose data is "package:"
            // followed by this app's package name match. Logout broadcasts for other apps are
            // ignored.
            intentFilter.addDataScheme("package");
            intentFilter.addDataAuthority(logoutActivity.getPackageName(), null);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // The weak reference keeps the registered receiver from holding a destroyed activity
            // alive; a cleared reference means the broadcast is ignored.
            LogoutActivity logoutActivity = (LogoutActivity) this.activityRef.get();
            if (logoutActivity != null) {
                // RESULT_OK reports that logout happened elsewhere.
                logoutActivity.setResult(RESULT_OK);
                logoutActivity.finish();
            }
        }
    }
}
