// Stand-in for the sign-in SDK's verification result tracker (the SDK is not served): the event it
// sends is not named anywhere in the app, so nothing is sent.
package jp.co.valvilio.sdtd.user.internal;

import android.content.Context;

public final class VerificationTracker {
    private VerificationTracker() {
    }

    public static void trackResult(Context context, String result) {
    }
}
