// Stand-in for the sign-in SDK's credential saver (the SDK is not served): made only with a
// Credentials API client, which this build never has. Called members only.
package loginui;

import com.google.android.gms.auth.api.credentials.Credential;

import jp.co.valvilio.sdtd.user.ui.PasswordLoginActivity;

public final class CredentialSaver {
    public CredentialSaver(PasswordLoginActivity activity, Credential.Builder builder) {
    }
}
