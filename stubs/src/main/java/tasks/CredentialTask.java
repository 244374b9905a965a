// Stand-in for the sign-in SDK's credential save task (the SDK is not served): it runs only with a
// Credentials API client, which this build never has. Called members only.
package tasks;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import loginui.CredentialSaver;

public final class CredentialTask extends AsyncTask<Void, Void, Void> {
    public String userId;
    public WeakReference<CredentialSaver> callbackRef;

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }
}
