// Stand-in for Play services' Smart Lock credential request (the Credentials API is gone from the
// served play-services-auth 21.4.0). Called members only.
package requests;

public final class SmartLockRequest {
    public SmartLockRequest(int version, boolean passwordLoginSupported, String[] accountTypes,
                            Object credentialPickerConfig, Object credentialHintPickerConfig,
                            boolean idTokenRequested, String serverClientId, String idTokenNonce,
                            boolean requireUserMediation) {
    }
}
