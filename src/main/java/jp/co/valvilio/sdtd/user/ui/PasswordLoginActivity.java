/*
 * Shows a user id and password login screen whose help, privacy and password-reset links appear
 * only when the launching intent carries their target intents. After a successful login,
 * onComplete calls submitCredentials. If a credential client exists, the credentials are saved on
 * a background CredentialTask, and ResolveCallback handles the save status. A status that needs
 * the user's input starts a resolution with request code 2, and onActivityResult then completes
 * the login. Every finished path calls completeLogin before finishing with RESULT_OK, except
 * request code 1, which finishes with result 100.
 */
package jp.co.valvilio.sdtd.user.ui;

import android.content.Intent;
import android.content.IntentSender;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;


import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

import jp.co.ixralia.fril.R;
import jp.co.valvilio.sdtd.user.internal.PrivacyPolicyNotice;
import loginui.ApiClients;
import loginui.BaseLoginActivity;
import loginui.CredentialSaver;
import loginui.DelegatingClickListener;
import loginui.ForgotPasswordClickAction;
import loginui.HelpClickAction;
import loginui.LoginClickAction;
import loginui.PrivacyPolicyClickAction;
import loginui.RegisterClickAction;
import loginui.ShowPasswordListener;
import smartlock.ApiClient;
import tasks.CredentialTask;

public class PasswordLoginActivity extends BaseLoginActivity {
    public static final int RESULT_NONE = 0;
    public ApiClient credentialClient;
    public EditText passwordField;
    /**
     * Passed as the password of the credential that submitCredentials saves.
     */
    public String passwordLoginArg;
    public CredentialTask loginTask;
    public EditText userIdField;
    /**
     * Filled from the "userId" extra on a fresh start, and used as the credential id when saving.
     */
    public String userIdLoginArg;
    public CheckBox showPasswordBox;
    private CredentialSaver credentialSaver;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // submitCredentials checks whether this client is null and, if so, finishes at once
        // without saving credentials.
        credentialClient = ApiClients.create(this, 99991);

        Intent intent = getIntent();
        boolean hasPasswordReset = intent.hasExtra("passwordResetIntent");
        boolean hasPrivacyPolicy = intent.hasExtra("ppIntent");
        boolean hasHelp = intent.hasExtra("helpIntent");
        setContentView(R.layout.user__base_activity);
        this.progressBar = findViewById(R.id.progress_bar);
        ViewStub stub = (ViewStub) findViewById(R.id.user__main_view_stub);
        stub.setLayoutResource(R.layout.user__passwordlogin_main_view);
        // The stub must be inflated before the lookups below; until then, the login views are not
        // in the hierarchy.
        stub.inflate();
        setTitle((int) R.string.user__login);
        Button loginButton = (Button) findViewById(R.id.user__login);
        Button registerButton = (Button) findViewById(R.id.user__register);
        TextView privacyNotice = (TextView) findViewById(R.id.user__privacy_policy_notice);
        TextView forgotLink = (TextView) findViewById(R.id.user__forgot_userid_password);
        TextView privacyPolicyLink = (TextView) findViewById(R.id.user__privacy_policy);
        TextView helpLink = (TextView) findViewById(R.id.user__help);
        // Each link shows only when its target intent is supplied.
        if (!hasPasswordReset) {
            forgotLink.setVisibility(View.GONE);
        }
        if (!hasPrivacyPolicy) {
            privacyPolicyLink.setVisibility(View.GONE);
        }
        if (!hasHelp) {
            helpLink.setVisibility(View.GONE);
        }
        LoginClickAction loginAction = new LoginClickAction(this);
        View.OnClickListener loginListener = new DelegatingClickListener(this, loginAction);
        loginButton.setOnClickListener(loginListener);
        RegisterClickAction registerAction = new RegisterClickAction(this, intent);
        View.OnClickListener registerListener = new DelegatingClickListener(this, registerAction);
        registerButton.setOnClickListener(registerListener);
        ForgotPasswordClickAction forgotAction = new ForgotPasswordClickAction(this, intent);
        View.OnClickListener forgotListener = new DelegatingClickListener(this, forgotAction);
        forgotLink.setOnClickListener(forgotListener);
        PrivacyPolicyClickAction privacyPolicyAction = new PrivacyPolicyClickAction(this, intent);
        View.OnClickListener privacyPolicyListener = new DelegatingClickListener(this, privacyPolicyAction);
        privacyPolicyLink.setOnClickListener(privacyPolicyListener);
        HelpClickAction helpAction = new HelpClickAction(this, intent);
        View.OnClickListener helpListener = new DelegatingClickListener(this, helpAction);
        helpLink.setOnClickListener(helpListener);
        privacyNotice.setText(PrivacyPolicyNotice.build(this));
        this.userIdField = (EditText) findViewById(R.id.user__userid);
        this.passwordField = (EditText) findViewById(R.id.user__password);
        CheckBox checkBox = (CheckBox) findViewById(R.id.user__show_password);
        this.showPasswordBox = checkBox;
        checkBox.setOnCheckedChangeListener(new ShowPasswordListener(this));
        // Prefills only on a fresh start; after recreation, the field contents the framework
        // restored are left untouched.
        if (bundle == null) {
            String stringExtra = getIntent().getStringExtra("userId");
            if (!TextUtils.isEmpty(stringExtra)) {
                this.userIdLoginArg = stringExtra;
                this.userIdField.setText(stringExtra);
                // Because the user id is already known, focus goes straight to the password.
                this.passwordField.requestFocus();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 2 is the resolution that ResolveCallback starts; its resultCode is ignored,
        // and the login completes either way. Request code 1 finishes with 100, and any other code
        // goes to the superclass.
        if (requestCode != 1) {
            if (requestCode != 2) {
                super.onActivityResult(requestCode, resultCode, intent);
            } else {
                completeLogin();
                setResult(RESULT_OK);
                finish();
            }
        } else {
            setResult(100);
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CredentialTask task = this.loginTask;
        if (task != null) {
            // Cancelling with interruption stops the background save once the activity is gone.
            // Clearing the field prevents a second cancel.
            task.cancel(true);
            this.loginTask = null;
        }
    }

    @Override
    public final void onComplete(Object result) {
        // The login result itself is ignored; completing always moves on to saving credentials.
        submitCredentials();
    }

    @Override
    public final void submitCredentials() {
        if (this.credentialClient != null) {
            String userId = this.userIdLoginArg;
            Credential.Builder builder = new Credential.Builder(userId);
            builder.setPassword(this.passwordLoginArg);
            CredentialSaver saver = new CredentialSaver(this, builder);
            // The task holds the saver only through a weak reference, so this field keeps the
            // saver reachable until the task calls back.
            this.credentialSaver = saver;
            CredentialTask task = new CredentialTask();
            task.userId = userId;
            task.callbackRef = new WeakReference<>(saver);
            // THREAD_POOL_EXECUTOR runs the task in parallel instead of queueing it behind other
            // AsyncTasks on the default serial executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            this.loginTask = task;
            return;
        }
        completeLogin();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Handles the status of a credential save. It holds the activity weakly, so a late result
     * after destruction does nothing.
     */
    public static final class ResolveCallback implements ResultCallback<Result> {
        public final WeakReference<PasswordLoginActivity> activityRef;

        public ResolveCallback(PasswordLoginActivity passwordLoginActivity) {
            this.activityRef = new WeakReference<>(passwordLoginActivity);
        }

        @Override
        public final void onResult(Result result) {
            Status status = (Status) result;
            PasswordLoginActivity passwordLoginActivity = this.activityRef.get();
            if (passwordLoginActivity != null) {
                int resultNone = RESULT_NONE;
                // Status code 6: the save needs a user resolution
                if (status.getStatusCode() == 6 && status.hasResolution()) {
                    try {
                        // The activity stays open, and onActivityResult with request code 2
                        // finishes the login.
                        status.startResolutionForResult(passwordLoginActivity, 2);
                        return;
                    } catch (IntentSender.SendIntentException e) {
                    }
                }
                passwordLoginActivity.completeLogin();
                passwordLoginActivity.setResult(RESULT_OK);
                passwordLoginActivity.finish();
            }
        }
    }
}
