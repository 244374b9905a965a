// Stand-in for the sign-in SDK's login-support checks (the SDK is not served): no password
// manager is enabled. Called members only.
package jp.co.valvilio.sdtd.user.internal;

import android.content.Context;

import java.util.regex.Pattern;

public enum LoginSupport {
    PASSWORD_MANAGER;

    public static final Pattern PATTERN = Pattern.compile("");

    public boolean isEnabled(Context context) {
        return false;
    }
}
