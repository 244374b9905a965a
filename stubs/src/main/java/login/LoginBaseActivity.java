// Stand-in for the sign-in SDK's login screen base (the SDK is not served): lays out the SDK's base
// view with its progress bar; a sign-in is refused, as no sign-in service can be reached. Called
// members only.
package login;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.AuthFailureError;

import jp.co.ixralia.fril.R;
import tasks.TaskSupport;

public abstract class LoginBaseActivity extends FragmentActivity implements TaskSupport.Callback {
    public View progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user__base_activity);
        progressBar = findViewById(R.id.progress_bar);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /** Signs the user in with the password: the sign-in service refuses it. */
    public void login(String userId, String password) {
        progressBar.setVisibility(View.VISIBLE);
        onFailure(new AuthFailureError());
    }

    @Override
    public void onSuccess(Object result) {
        hideProgress();
    }

    @Override
    public void onFailure(Exception e) {
        hideProgress();
        Toast.makeText(this, R.string.user__login_failed, Toast.LENGTH_LONG).show();
    }
}
