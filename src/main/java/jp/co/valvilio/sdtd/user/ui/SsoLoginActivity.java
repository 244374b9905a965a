/*
 * Runs a single-sign-on login screen. On first creation it loads the device accounts on a
 * background task and picks the matching account or the first one. If there is none, it asks
 * SmartLock once for a stored credential, and if that also fails it opens the password login
 * screen. The chosen name fills the welcome text and both login buttons, and the login button's
 * name is cut short with an ellipsis until it fits. The two static callback classes hold the
 * activity only weakly, so results that arrive after it is gone are dropped. Request flags, the
 * credential, the user id and the name are saved across recreation, so a restored screen does not
 * load accounts again.
 */
package jp.co.valvilio.sdtd.user.ui;

import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import accounts.Account;

import analytics.Events;

import com.android.volley.AuthFailureError;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import androidx.core.app.ActivityOptionsCompat;

import credentials.CredentialRequestCall;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jp.co.valvilio.sdtd.user.AuthIntentException;
import jp.co.valvilio.sdtd.user.NotLoggedInException;
import jp.co.valvilio.sdtd.user.account.AccountNotFoundException;
import jp.co.valvilio.sdtd.user.internal.PrivacyPolicyNotice;

import login.HelpClickListener;
import login.LoginBaseActivity;
import login.LoginClickListener;
import login.LoginUtils;
import login.OtherAccountClickListener;
import login.PrivacyPolicyClickListener;

import profile.UserName;

import requests.SmartLockRequest;
import requests.SmartLockResult;

import smartlock.ApiClient;

import tasks.LoadAccountsTask;
import tasks.TaskSupport;

/**
 * Extends the shared login base, which provides the progressBar field and the hideProgress and
 * onFailure behaviour that this class uses but does not declare.
 */
public class SsoLoginActivity extends LoginBaseActivity {

    public static final int NO_ACCOUNT = 0;

    // Tag used for log messages.
    private static final String TAG = "SsoLoginActivity";

    // Name of the account shown on screen.
    public UserName account;

    // User id either found among the device accounts or retrieved from SmartLock.
    public String userId;

    // SmartLock client object.
    public ApiClient smartLockClient;
    /**
     * Also serves as a once-only switch: onAccountLoaded clears it before the first SmartLock
     * attempt, so a later empty account result goes straight to password login.
     */
    public boolean hasSmartLockClient; // Initialized to smartLockClient != null

    // Credential from SmartLock for the current session.
    public Credential smartLockCredential;

    // Flags used to indicate whether SmartLock is currently performing an operation.
    public boolean smartLockRequesting;
    /**
     * Requesting is true while the credential request is in flight; resolving is true while the
     * SmartLock resolution screen, request code 2, is open.
     */
    public boolean smartLockResolving;

    /**
     * True while PasswordLoginActivity, started with request code 1, is open; it is saved across
     * recreation so onCreate does not start a second account load.
     */
    public boolean showingPasswordLogin;

    /**
     * The running account load, kept so it can be cancelled; null when no load is running.
     */
    public AsyncTask<Void, Void, List<Account>> accountLoadTask;

    /**
     * Cancels and interrupts any running load, clears the field and always hides progress; a
     * repeated call only hides progress again.
     */
    public final void cancelAccountLoad() {
        if (accountLoadTask != null) {
            accountLoadTask.cancel(true);
            accountLoadTask = null;
        }
        hideProgress();
    }

    /**
     * Cancelling first keeps at most one account load running. The list then arrives in
     * AccountListCallback, which runs LoadAccountsTask on the thread pool executor.
     */
    public final void startAccountLoad() {
        cancelAccountLoad();

        progressBar.setVisibility(View.VISIBLE);

        AccountListCallback callback =
                new AccountListCallback(this);
        accountLoadTask = new LoadAccountsTask(callback)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Handle SmartLock requests
        smartLockClient = LoginUtils.createSmartLockClient(this, 99992);
        hasSmartLockClient = smartLockClient != null;

        // Restores the values that onSaveInstanceState writes under the same keys; renaming a key
        // means changing both methods.
        if (savedInstanceState != null) {
            smartLockRequesting = savedInstanceState.getBoolean("isSmartLockRequesting");
            smartLockResolving = savedInstanceState.getBoolean("isSmartLockResolving");
            smartLockCredential = (Credential) savedInstanceState.getParcelable("smartLockCredential");
            userId = savedInstanceState.getString("userId");
            account = (UserName) savedInstanceState.getParcelable("userName");
            showingPasswordLogin = savedInstanceState.getBoolean("isShowingPasswordLoginActivity");
        }

        setTitle(jp.co.ixralia.fril.R.string.user__login);

        // The base layout holds a stub that this screen fills with its own main view; inflation
        // must happen before the findViewById calls below can find its views.
        ViewStub stub = (ViewStub) findViewById(jp.co.ixralia.fril.R.id.user__main_view_stub);
        stub.setLayoutResource(jp.co.ixralia.fril.R.layout.user__ssologin_main_view);
        stub.inflate();

        findViewById(jp.co.ixralia.fril.R.id.user__login_other_account).setOnClickListener(new OtherAccountClickListener(this));

        View view = findViewById(jp.co.ixralia.fril.R.id.user__privacy_policy);
        view.setOnClickListener(new PrivacyPolicyClickListener(this));
        // The privacy policy and help links stay visible only when the caller passed the matching
        // intent extra.
        if (!getIntent().hasExtra("ppIntent")) {
            view.setVisibility(View.GONE);
        }

        view = findViewById(jp.co.ixralia.fril.R.id.user__help);
        view.setOnClickListener(new HelpClickListener(this));
        if (!getIntent().hasExtra("helpIntent")) {
            view.setVisibility(View.GONE);
        }

        findViewById(jp.co.ixralia.fril.R.id.user__login).setOnClickListener(new LoginClickListener(this));

        // Draws any restored name; when there is no account yet, the main view stays hidden until
        // a load or credential sets one.
        updateViews();

        // If account is already in a known state, don't try and do a load.
        if (userId == null &&
                !smartLockRequesting &&
                !smartLockResolving &&
                smartLockCredential == null &&
                !showingPasswordLogin) {
            startAccountLoad();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels a load still in progress; a result that arrives anyway finds the weak reference
        // cleared once the activity is collected.
        cancelAccountLoad();
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isSmartLockRequesting", smartLockRequesting);
        outState.putBoolean("isSmartLockResolving", smartLockResolving);
        outState.putParcelable("smartLockCredential", smartLockCredential);
        outState.putString("userId", userId);
        outState.putParcelable("userName", account);
        outState.putBoolean("isShowingPasswordLoginActivity", showingPasswordLogin);
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs the view update again so the login button's name is measured and shortened for the
        // new width.
        updateViews();
    }

    @Override
    public final void onActivityResult(final int requestCode,
                                       final int resultCode,
                                       final Intent data) {
        switch (requestCode) {
            // Result of PasswordLoginActivity: result code 100 starts a fresh account load, and
            // any other code is passed on to this screen's caller before the screen closes.
            case 1:
                showingPasswordLogin = false;
                if (resultCode == 100) {
                    startAccountLoad();
                } else {
                    hideProgress();
                    setResult(resultCode);
                    finish();
                }
                break;
            // Result of the SmartLock resolution started by SmartLockCallback. Both flags clear,
            // and a result other than RESULT_OK goes through handleCredential(null), which opens
            // password login.
            case 2:
                smartLockRequesting = false;
                smartLockResolving = false;
                if (resultCode == RESULT_OK) {
                    handleCredential((Credential) data.getParcelableExtra("com.google.android.gms.credentials.Credential"));
                } else {
                    handleCredential(null);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Builds the PasswordLoginActivity intent. The caller's help and privacy intents win over the
     * default URL intents, while the password reset and registration extras always come from
     * default URLs. The result returns to onActivityResult with code 1.
     */
    public final void launchPasswordLogin(String userId, final boolean showEmailLogin) {
        Intent helpIntent = (Intent) getIntent().getParcelableExtra("helpIntent");
        Intent ppIntent = (Intent) getIntent().getParcelableExtra("ppIntent");

        Intent defPPIntent = LoginUtils.urlIntent(
                getText(jp.co.ixralia.fril.R.string.user__privacy_policy_default_url));
        Intent defHelpIntent = LoginUtils.urlIntent(
                getText(jp.co.ixralia.fril.R.string.user__help_default_url));
        Intent defResetIntent = LoginUtils.urlIntent(
                getText(jp.co.ixralia.fril.R.string.user__forgot_password_default_url));

        if (helpIntent == null) {
            helpIntent = defHelpIntent;
        }
        if (ppIntent == null) {
            ppIntent = defPPIntent;
        }
        if (userId == null) {
            userId = null;
        }

        Intent intent = new Intent(this, PasswordLoginActivity.class);
        if (userId != null) {
            intent.putExtra("userId", userId);
        }
        if (defResetIntent != null) {
            intent.putExtra("passwordResetIntent", defResetIntent);
        }
        intent.putExtra("registrationIntent", LoginUtils.urlIntent(
                getText(jp.co.ixralia.fril.R.string.user__register_default_url)));
        if (ppIntent != null) {
            intent.putExtra("ppIntent", ppIntent);
        }
        if (helpIntent != null) {
            intent.putExtra("helpIntent", helpIntent);
        }

        // A caller-supplied passwordInputLoginIntent replaces the target. The built extras are
        // copied, the caller's own extras are merged over them with putAll, and the merge is set
        // on the caller's intent, so on a key clash the caller's value wins.
        Intent tempIntent = (Intent) getIntent().getParcelableExtra("passwordInputLoginIntent");
        Bundle extras = intent.getExtras();
        if (tempIntent != null) {
            Bundle tempExtra;
            if (extras != null) {
                tempExtra = tempIntent.getExtras();
                if (tempExtra != null) {
                    extras.putAll(tempExtra);
                }
                tempIntent.putExtras(extras);
            }
            intent = tempIntent;
        }

        // Email login opens with the default transition; the other paths pass zero animation
        // resources, so the screen switches with no enter or exit animation.
        startActivityForResult(
                intent,
                1,
                showEmailLogin
                        ? ActivityOptionsCompat.makeBasic().toBundle()
                        : ActivityOptionsCompat.makeCustomAnimation(getApplicationContext(), 0, 0).toBundle());
        // Set after launching and cleared in onActivityResult for code 1; while it is true, a
        // recreated screen skips the account load.
        showingPasswordLogin = true;
    }

    /**
     * Takes a SmartLock result. A null credential logs and goes to password login; otherwise the
     * shown name comes from the first and last name, then the display name, then the user id.
     */
    public final void handleCredential(final Credential credential) {
        hideProgress();

        smartLockRequesting = false;
        smartLockResolving = false;
        // Storing the credential, or null, also marks the state as known, so a recreated screen
        // restores it instead of loading accounts again.
        smartLockCredential = credential;

        // Show the account from the credential.
        if (credential != null) {
            userId = smartLockCredential.getId();
            String firstName = credential.getGivenName();
            String lastName;
            if (firstName != null && (lastName = credential.getFamilyName()) != null) {
                account = new UserName(firstName, lastName);
            } else if (credential.getName() != null) {
                account = new UserName(credential.getName(), null);
            } else {
                account = new UserName(userId, null);
            }

            updateViews();
            Map<String, String> event = new HashMap<>();
            event.put("source", "smart-lock");
            // Records that the account came from SmartLock; onAccountLoaded sends the same event
            // with source "device" for device accounts.
            Events.send(this, "_rem_sso_credential_found", event);
        } else {
            Log.i(TAG, "Unable to obtain SmartLock credential");
            launchPasswordLogin("", false);
        }
    }

    /**
     * Formats the account's display name into the welcome string, which is parsed as HTML, and
     * into both button labels. The main view is shown only while account is non-null, so this must
     * run after each change to account.
     */
    public final void updateViews() {
        final Object[] args = new Object[1];
        if (account != null) {
            final String accountName = account.getDisplayName(this, userId);
            args[0] = accountName;
            final Spanned welcomeText = Html.fromHtml(getString(
                    jp.co.ixralia.fril.R.string.user__welcome_user,
                    args));
            ((TextView) findViewById(jp.co.ixralia.fril.R.id.user__welcome)).setText(welcomeText);
            String otherLoginButtonText =
                    getString(jp.co.ixralia.fril.R.string.user__login_other_account_label, accountName);
            ((TextView) findViewById(jp.co.ixralia.fril.R.id.user__login_other_account_label)).setText(otherLoginButtonText);

            String loginButtonText =
                    getString(jp.co.ixralia.fril.R.string.user__login_as, accountName);
            ((TextView) findViewById(jp.co.ixralia.fril.R.id.user__login)).setText(loginButtonText);
            final Button loginButton = (Button) findViewById(jp.co.ixralia.fril.R.id.user__login);

            // The button's width is known only after layout, so the fit check runs once in a
            // global layout listener that removes itself on its first call.
            loginButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    ViewTreeObserver observer = loginButton.getViewTreeObserver();
                    observer.removeOnGlobalLayoutListener(this);

                    final Paint paint = loginButton.getPaint();
                    float textWidth = paint.measureText(loginButton.getText().toString());
                    final float buttonWidth = loginButton.getWidth()
                            - loginButton.getPaddingLeft()
                            - loginButton.getPaddingRight();

                    String name = accountName;
                    // Example: if the full user__login_as label with name "Alexander" is wider
                    // than the button's inner width, the loop tries "Alexande…", then "Alexand…",
                    // and so on, measuring the whole label each time. It stops when the label fits
                    // or the name is empty, and an empty name still gets the ellipsis. A label
                    // that fits at first is left unchanged.
                    if (textWidth >= buttonWidth) {
                        int stringLength = name.length();

                        while (textWidth >= buttonWidth && stringLength != 0) {
                            // Shorten the name by one character, measure it with an ellipsis appended
                            stringLength--;
                            name = name.substring(0, stringLength);
                            textWidth = paint.measureText(getString(
                                    jp.co.ixralia.fril.R.string.user__login_as, name + "\u2026"));
                        }

                        loginButton.setText(getString(jp.co.ixralia.fril.R.string.user__login_as, name + "\u2026"));
                    }
                }
            });
        }

        // Update privacy policy notice
        final Spanned ppLinkText = PrivacyPolicyNotice.build(this);
        ((TextView) findViewById(jp.co.ixralia.fril.R.id.user__privacy_policy_notice)).setText(ppLinkText);

        findViewById(jp.co.ixralia.fril.R.id.user__main_view).setVisibility(
                account == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Auth failures, missing accounts and not-logged-in errors open password login with the email
     * transition and the current userId. All other errors go to the base handler.
     */
    @Override
    public final void onFailure(final Exception e) {
        hideProgress();
        if ((e instanceof AuthFailureError) ||
                (e instanceof AccountNotFoundException) ||
                (e instanceof NotLoggedInException)) {
            Log.w(TAG, "Authentication error during sso login", e);
            launchPasswordLogin(userId, true);
        } else {
            super.onFailure(e);
        }
    }

    /**
     * Takes the chosen device account or null. Null clears the shown account, then tries SmartLock
     * once or opens password login. A found account is recorded, tracked and shown.
     */
    public final void onAccountLoaded(Account account) {
        if (account == null) {
            userId = null;
            this.account = null;

            if (hasSmartLockClient) { // proceed to check SmartLock
                // Only try SmartLock once
                hasSmartLockClient = false;

                String[] accountTypes = new String[0];
                SmartLockRequest request = new SmartLockRequest(
                        4,
                        true,
                        accountTypes,
                        null,
                        null,
                        false,
                        null,
                        null,
                        false);

                // Progress stays visible while the credential request is in flight;
                // handleCredential hides it when the answer arrives.
                progressBar.setVisibility(View.VISIBLE);

                try {
                    ApiClient client = smartLockClient;
                    if (client == null) {
                        throw new NullPointerException("client must not be null");
                    }
                    // The answer is delivered to SmartLockCallback, with a 15-second limit given
                    // for the wait.
                    client.enqueue(new CredentialRequestCall(client, request)).setResultCallback(
                            new SmartLockCallback(SsoLoginActivity.this),
                            15L,
                            TimeUnit.SECONDS);

                    // Async request is in flight so set flag for requesting credential.
                    smartLockRequesting = true;
                } catch (Exception e) {
                    // Any failure to queue the request is treated like a missing credential and
                    // goes straight to password login.
                    Log.e(TAG, "Could not request Smart Lock credential: " + e.toString());
                    hideProgress();
                    launchPasswordLogin("", false);
                }
                // Returns before the view update; handleCredential redraws the screen once a
                // credential arrives.
                return;
            } else { // fall back to default login
                launchPasswordLogin("", false);
            }
        } else { // account found on the device
            Map<String, String> event = new HashMap<>();
            event.put("source", "device");
            Events.send(this, "_rem_sso_credential_found", event);

            userId = account.userId;
            this.account = UserName.fromAccount(account);
        }

        // Runs for the device-account path and the no-SmartLock path; with a null account it hides
        // the main view.
        updateViews();
    }

    /**
     * Holds the activity weakly, so a result that arrives after the activity is collected is
     * ignored.
     */
    public static final class SmartLockCallback implements ResultCallback<Result> {
        public final WeakReference<SsoLoginActivity> activityRef;

        public SmartLockCallback(SsoLoginActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void onResult(final Result result) {
            SmartLockResult credentialRequestResult = (SmartLockResult) result;
            SsoLoginActivity activity = activityRef.get();
            if (activity != null) {
                Status status = credentialRequestResult.getStatus();
                if (status.isSuccess()) {
                    // Smart Lock returned a credential.
                    activity.handleCredential(credentialRequestResult.getCredential());
                } else {
                    final String statusMessage = status.getStatusMessage();
                    // Only a status with code 6 that also has a resolution starts a
                    // resolution; any other failure counts as no credential.
                    if (status.getStatusCode() == 6
                            && status.hasResolution()) {
                        // Let the user resolve the request in the SmartLock UI.
                        Log.i(TAG, "Starting requested SmartLock resolution for status: " +
                                statusMessage);
                        try {
                            // Opens the SmartLock UI, whose answer returns through
                            // onActivityResult with code 2. Meanwhile the resolving flag keeps a
                            // recreated screen from loading accounts again.
                            status.startResolutionForResult(activity, 2);
                            activity.smartLockResolving = true;
                        } catch (IntentSender.SendIntentException e) {
                            Log.e(TAG, "Could not start SmartLock resolution: "
                                    + e.getLocalizedMessage());
                            activity.handleCredential(null);
                        }
                    } else {
                        Log.e(TAG, "Non-resolvable SmartLock error: " +
                                (statusMessage != null ? statusMessage : status.toString()));
                        activity.handleCredential(null);
                    }
                }
            }
        }
    }

    /**
     * Receives the account list from LoadAccountsTask and holds the activity weakly, the same way
     * SmartLockCallback does.
     */
    public static final class AccountListCallback
            implements TaskSupport.Callback {
        public final WeakReference<SsoLoginActivity> activityRef;

        public AccountListCallback(SsoLoginActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void onSuccess(final Object result) {
            List<Account> accounts = (List<Account>) result;
            SsoLoginActivity activity = activityRef.get();
            if (activity != null) {
                // Load successful, so find user:
                activity.cancelAccountLoad();
                if (!accounts.isEmpty()) {
                    // Example: with no saved userId and accounts A and B, A is picked. With a
                    // restored userId that matches B, B is picked. With no match, the loop ends
                    // and null starts the SmartLock or password path.
                    for (Account aCcount : accounts) {
                        // Without a known user id the first account is taken,
                        // otherwise only the account with the matching user id
                        if (TextUtils.isEmpty(activity.userId)
                                || aCcount.userId.equals(activity.userId)) {
                            activity.onAccountLoaded(aCcount);
                            return;
                        }
                    }
                }
                activity.onAccountLoaded(null);
            }
        }

        @Override
        public final void onFailure(final Exception e) {
            SsoLoginActivity activity = activityRef.get();
            if (activity != null) {
                activity.cancelAccountLoad();
                Log.w(TAG, "Unable to load list of accounts", e);
                // Auth-intent failures are handed to TaskSupport to handle; any other failure
                // opens password login.
                if (e instanceof AuthIntentException) {
                    TaskSupport.handleAuthIntent(activity, e);
                } else {
                    activity.launchPasswordLogin("", false);
                }
            }
        }
    }
}
