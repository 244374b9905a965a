// Stand-in for the sign-in SDK's service holder (the SDK is not served): its fingerprint manager
// finds no fingerprint support. Called members only.
package core;

import android.app.Activity;
import android.os.Bundle;

import callbacks.AuthCallback;

public final class UserServices {
    public static final UserServices instance = new UserServices();

    private final FingerprintManager fingerprintManager = new FingerprintManager();

    public FingerprintManager getFingerprintManager() {
        return fingerprintManager;
    }

    public static final class FingerprintManager {
        public boolean isAvailable() {
            return false;
        }

        public void authenticate(Activity activity, String userId, Bundle extras, AuthCallback callback) {
        }

        public void cancel() {
        }
    }
}
