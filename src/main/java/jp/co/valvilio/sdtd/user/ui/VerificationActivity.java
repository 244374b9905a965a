/*
 * Asks an already logged-in user to confirm their identity by password, or by fingerprint when the
 * device supports it and the caller asks for it. It reads the logged-in flag and the stored user
 * id from the login preferences and loads that user on a background LoadUserTask. Verification
 * goes through the base login call or the fingerprint manager, which gets this activity as its
 * callback. Success is tracked and closes the screen with RESULT_OK; failures are tracked and
 * passed to the base handling.
 */
package jp.co.valvilio.sdtd.user.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import accounts.PreferencesLoginState;
import accounts.UserSdk;
import analytics.Events;

import callbacks.AuthCallback;

import core.UserServices;

import java.lang.ref.WeakReference;

import jp.co.ixralia.fril.R;
import jp.co.valvilio.sdtd.user.internal.VerificationTracker;

import login.LoginBaseActivity;
import login.LoginUtils;
import login.VerificationCallback;

import verification.LoadUserTask;

public class VerificationActivity extends LoginBaseActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AuthCallback {

    public static final int NO_ACCOUNT = 0;

    public LoadUserTask userLoadTask;
    public String userId;
    public boolean returnedFromAuth;

    public View scrollView;
    public TextView nameView;
    public EditText passwordField;
    public CheckBox showPasswordBox;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the logged-in flag there is no user to verify, so the screen ends with
        // RESULT_CANCELED.
        if (!((PreferencesLoginState) UserSdk.INSTANCE.components().loginState)
                .preferences.getBoolean("loggedIn", false)) {
            setResult(RESULT_CANCELED);
            finish();
        }

        ViewStub stub = (ViewStub) findViewById(R.id.user__main_view_stub);
        stub.setLayoutResource(R.layout.user__verification_main_view);
        stub.inflate();

        Events.send(this, "_rem_user_verification_start", null);

        Button confirm = (Button) findViewById(R.id.user__confirm);
        TextView message = (TextView) findViewById(R.id.user__message);
        TextView forgotUserIdPw = (TextView) findViewById(R.id.user__forgot_userid_password);
        TextView privacyPolicy = (TextView) findViewById(R.id.user__privacy_policy);
        TextView help = (TextView) findViewById(R.id.user__help);

        confirm.setOnClickListener(this);

        message.setText(getIntent().getStringExtra("message"));

        forgotUserIdPw.setOnClickListener(this);
        // The reset, privacy policy and help links are shown only when the caller passed the
        // matching intent extra; onClick opens that extra.
        forgotUserIdPw.setVisibility(getIntent().hasExtra("passwordResetIntent") ?
                View.VISIBLE : View.GONE);

        privacyPolicy.setOnClickListener(this);
        privacyPolicy.setVisibility(getIntent().hasExtra("ppIntent") ?
                View.VISIBLE : View.GONE);

        help.setOnClickListener(this);
        help.setVisibility(getIntent().hasExtra("helpIntent") ?
                View.VISIBLE : View.GONE);

        scrollView = findViewById(R.id.user__scroll_view);
        nameView = (TextView) findViewById(R.id.user__name);
        passwordField = (EditText) findViewById(R.id.user__password);
        showPasswordBox = (CheckBox) findViewById(R.id.user__show_password);
        showPasswordBox.setOnCheckedChangeListener(this);
        progressBar = findViewById(R.id.progress_bar);

        // The stored user id; when it is null, no user load starts and fingerprint auth does
        // nothing.
        userId = ((PreferencesLoginState) UserSdk.INSTANCE.components().loginState)
                .preferences.getString("userId", null);

        scrollView.setVisibility(View.GONE);

        // If screen is first creation and fingerprint is enabled, don't auto show keyboard
        if (savedInstanceState == null) {
            // The keyboard opens unless fingerprint is both available and requested through the
            // fingerprintEnabled extra. On recreation the current keyboard state is left alone.
            boolean startWithFingerprint = UserServices.instance.getFingerprintManager().isAvailable()
                    && getIntent().getBooleanExtra("fingerprintEnabled", false);
            setKeyboardVisible(!startWithFingerprint);
        }

        // The task keeps only a weak reference to the callback and is stored so onDestroy can
        // cancel it.
        if (userId != null) {
            progressBar.setVisibility(View.VISIBLE);
            VerificationCallback callback =
                    new VerificationCallback(this);
            LoadUserTask task = new LoadUserTask();
            task.userId = userId;
            task.callbackRef = new WeakReference<>(callback);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            userLoadTask = task;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AsyncTask task = userLoadTask;
        if (task != null) {
            task.cancel(true);
            userLoadTask = null;
        }

        // Also cancels any fingerprint authentication still running.
        UserServices.instance.getFingerprintManager().cancel();
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        // returnedFromAuth is set when request 1 returns RESULT_OK. Clearing it first means
        // fingerprint auth starts once per return, with the keyboard hidden.
        if (returnedFromAuth) {
            returnedFromAuth = false;
            startFingerprintAuth();
            setKeyboardVisible(false);
        }
    }

    @Override
    public final void onActivityResult(final int requestCode,
                                       final int resultCode,
                                       final Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                returnedFromAuth = true;
            } else { // show password input mode
                setKeyboardVisible(true);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton,
                                       final boolean isChecked) {
        // Checked shows the password as plain text and unchecked masks it again; the cursor is
        // then placed at the end of the text.
        if (compoundButton.getId() == R.id.user__show_password) {
            if (isChecked) {
                passwordField.setTransformationMethod(null);
            } else {
                passwordField.setTransformationMethod(new PasswordTransformationMethod());
            }
            passwordField.setSelection(passwordField.getText().length());
        }
    }

    @Override
    public void onClick(final View view) {
        Intent intent = null;

        if (view.getId() == R.id.user__confirm) {
            // Masks the password again before it is submitted with the stored userId.
            showPasswordBox.setChecked(false);
            login(userId, passwordField.getText().toString());
            return;
        } else if (view.getId() == R.id.user__forgot_userid_password) {
            intent = (Intent) getIntent().getParcelableExtra("passwordResetIntent");
        } else if (view.getId() == R.id.user__help) {
            intent = (Intent) getIntent().getParcelableExtra("helpIntent");
        } else if (view.getId() == R.id.user__privacy_policy) {
            intent = (Intent) getIntent().getParcelableExtra("ppIntent");
        }

        // A link whose intent extra is missing opens nothing.
        if (intent != null) {
            LoginUtils.openIntent(this, intent);
        }
    }

    @Override
    public final void onVerified() {
        VerificationTracker.trackResult(this, "password");
        hideProgress();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public final void onFailure(final Exception e) {
        super.onFailure(e);
        // The failure is tracked after the base handler has run.
        VerificationTracker.trackResult(this, "failed");
    }

    @Override
    public final void onSuccess(final Object result) {
        onVerified();
    }

    /**
     * Does nothing without a user id or an available fingerprint manager; it passes this screen's
     * intent extras and this activity as the callback.
     */
    public final void startFingerprintAuth() {
        if (userId != null && UserServices.instance.getFingerprintManager().isAvailable()) {
            UserServices.instance.getFingerprintManager().authenticate(this, userId, getIntent().getExtras(), this);
        }
    }

    /**
     * Showing first focuses the password field so the soft input has a target; hiding uses the
     * field's window token. When the input service is missing, nothing happens.
     */
    public final void setKeyboardVisible(boolean visible) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            if (visible) {
                passwordField.requestFocus();
                inputMethodManager
                        .showSoftInput(passwordField, InputMethodManager.SHOW_IMPLICIT);
            } else {
                inputMethodManager
                        .hideSoftInputFromWindow(passwordField.getWindowToken(), 0);
            }
        }
    }
}
