// Stand-in for the sign-in SDK's password login base (the SDK is not served): a sign-in is refused,
// as no sign-in service can be reached; a completed login is kept in the user SDK's login state.
// Called members only.
package loginui;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.AuthFailureError;

import accounts.PreferencesLoginState;
import accounts.UserSdk;
import jp.co.ixralia.fril.R;

public abstract class BaseLoginActivity extends FragmentActivity {
    public View progressBar;
    private String loginUserId;

    /** Signs the user in with the password: the sign-in service refuses it. */
    public void login(String userId, String password) {
        loginUserId = userId;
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

    public void completeLogin() {
        ((PreferencesLoginState) UserSdk.INSTANCE.components().loginState).preferences.edit()
                .putBoolean("loggedIn", true).putString("userId", loginUserId).apply();
    }
}
