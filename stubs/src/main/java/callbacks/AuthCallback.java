// Stand-in for the sign-in SDK's fingerprint verification callback (the SDK is not served).
package callbacks;

public interface AuthCallback {
    void onVerified();
}
