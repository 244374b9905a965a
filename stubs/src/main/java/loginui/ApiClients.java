// Stand-in for the sign-in SDK's Play services client factory (the SDK is not served): there is no
// Credentials API client, as that API is gone from the served Play services.
package loginui;

import android.app.Activity;

import smartlock.ApiClient;

public final class ApiClients {
    private ApiClients() {
    }

    public static ApiClient create(Activity activity, int clientId) {
        return null;
    }
}
