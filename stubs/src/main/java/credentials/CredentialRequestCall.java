// Stand-in for the Play services call that asks Smart Lock for a saved credential (the Credentials
// API is gone from the served play-services-auth 21.4.0). Called members only.
package credentials;

import requests.SmartLockRequest;
import smartlock.ApiClient;

public final class CredentialRequestCall {
    public CredentialRequestCall(ApiClient client, SmartLockRequest request) {
    }
}
