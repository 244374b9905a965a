// Stand-in for Play services' Smart Lock credential result (the Credentials API is gone from the
// served play-services-auth 21.4.0). Called members only.
package requests;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Result;

public interface SmartLockResult extends Result {
    Credential getCredential();
}
