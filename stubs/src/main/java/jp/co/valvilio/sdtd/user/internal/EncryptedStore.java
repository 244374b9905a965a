// Stand-in for the sign-in SDK's encrypted key-value store (the SDK is not served): keeps its
// values in the app's SharedPreferences of the store's name, in plain form. Called members only.
package jp.co.valvilio.sdtd.user.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

public final class EncryptedStore {
    private final SharedPreferences prefs;

    public EncryptedStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public HashSet<String> keys() {
        return new HashSet<>(prefs.getAll().keySet());
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
