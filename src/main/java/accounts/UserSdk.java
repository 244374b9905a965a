package accounts;

import android.content.Context;

import jp.co.valvilio.sdtd.deviceinformation.internal.ApplicationHolder;

/**
 * Entry point of the user SDK: its components, made on first use from the application that the
 * init provider keeps.
 */
public final class UserSdk {
    public static final UserSdk INSTANCE = new UserSdk();

    private Components components;

    private UserSdk() {
    }

    public synchronized Components components() {
        if (components == null) {
            components = new Components(ApplicationHolder.application);
        }
        return components;
    }

    public static final class Components {
        public final Context context;
        public final Object loginState;

        Components(Context context) {
            this.context = context;
            this.loginState = new PreferencesLoginState(context.getSharedPreferences("user__login_state", Context.MODE_PRIVATE));
        }
    }
}
