// Stand-in for the sign-in SDK's feature flags (the SDK is not served): no flag is set.
package jp.co.valvilio.sdtd.user.internal;

import android.content.Context;

import java.util.HashMap;

public final class Flags {
    public static HashMap<String, Object> collect(Context context) {
        return new HashMap<>();
    }
}
