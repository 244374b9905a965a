// Stand-in for the sign-in SDK's user load of the verification screen (the SDK is not served): the
// user's data needs a token that the sign-in stand-in never gives, so the load fails.
package verification;

import android.os.AsyncTask;

import com.android.volley.AuthFailureError;

import java.lang.ref.WeakReference;

import login.VerificationCallback;

public final class LoadUserTask extends AsyncTask<Void, Void, Void> {
    public String userId;
    public WeakReference<VerificationCallback> callbackRef;

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        VerificationCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onFailure(new AuthFailureError());
        }
    }
}
