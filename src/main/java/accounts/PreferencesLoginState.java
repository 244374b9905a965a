package accounts;

import android.content.SharedPreferences;

/**
 * The user SDK's login state, kept in shared preferences under "loggedIn".
 */
public final class PreferencesLoginState {
    public final SharedPreferences preferences;

    public PreferencesLoginState(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
