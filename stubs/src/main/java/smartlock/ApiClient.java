// Stand-in for the Play services client of the Smart Lock Credentials API (gone from the served
// play-services-auth 21.4.0); this build never makes one. Called members only.
package smartlock;

import com.google.android.gms.common.api.PendingResult;

import credentials.CredentialRequestCall;
import requests.SmartLockResult;

public abstract class ApiClient {
    public abstract PendingResult<SmartLockResult> enqueue(CredentialRequestCall call);
}
