// Stand-in for the sign-in SDK's password login base (the SDK is not served): a sign-in is refused,
// as no sign-in service can be reached, so no login is ever completed or kept.
// Called members only.
package loginui;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.AuthFailureError;

import jp.co.ixralia.fril.R;

public abstract class BaseLoginActivity extends FragmentActivity {
    public View progressBar;

    /** Signs the user in with the password: the sign-in service refuses it. */
    public void login(String userId, String password) {
        progressBar.setVisibility(View.VISIBLE);
        onFailure(new AuthFailureError());
    }

    public void onFailure(Exception e) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, R.string.user__login_failed, Toast.LENGTH_LONG).show();
    }

    /** Called with the sign-in's result once it succeeded. */
    public abstract void onComplete(Object result);

    public abstract void submitCredentials();

    /** Keeps the session of a finished sign-in: the refusing service gives none, so the login state stays out. */
    public void completeLogin() {
    }
}
