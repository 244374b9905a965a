/*
 * Runs a sign-in screen whose behaviour lives in LoginViewModel. onCreate first subscribes to each
 * view-model event stream and turns every event into one UI action: a dialog, snackbar, toast,
 * progress dialog, or a new activity. It then binds the layout and may sign in at once from a
 * Credential in the intent. Next it builds the privacy-policy text with two tappable names and
 * hosts the Compose form, whose callbacks go straight to the view model. Intents from
 * startIntentEvents run through resultLauncher, which hands their result to this activity's
 * caller.
 */
package jp.co.ixralia.fril.ui.auth

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.material.snackbar.Snackbar
import com.google.gson.internal.f_2
import databinding.ActivityLoginBinding
import dialog.ProgressDialogFragment
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import registration.RegistrationMethod
import span.SpanUtils
import theme.AppTheme

class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding
    private val viewModel : LoginViewModel by viewModels()
    /**
     * Read lazily from the launching intent's "credential" extra. It is null when no credential
     * was passed.
     */
    private val credential: Credential? by lazy {
        intent.getParcelableExtra("credential")
    }
    /**
     * [startActivityForResult] 実行用の [ActivityResultLauncher].
     */
    val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Forwards the launched activity's result code and data as this activity's own result,
            // then closes. Whoever started the login therefore receives that outcome.
            setResult(it.resultCode, it.data)
            finish()
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These observers are registered before binding is assigned. LiveData delivers only once
        // the activity is at least STARTED, so the snackbar observer's use of binding runs after
        // onCreate has set it.
        viewModel.openRakutenLoginEvents.observe(this) {
            val intent = Intent(this, UserRegistrationActivity::class.java)
            // The registration screen receives the event's openId wrapped as
            // RegistrationMethod.OpenId under the "method" extra.
            intent.putExtra("method", RegistrationMethod.OpenId(it.openId))
            startActivity(intent)
        }

        viewModel.urlEvents.observe(this) {
            AlertDialog.Builder(this).setMessage(it).setPositiveButton(R.string.ok, null).show()
        }

        viewModel.openMailerEvents.observe(this) {
            // ACTION_SENDTO with the event's URI hands the message to a mail app, with the subject
            // and body prefilled.
            val intent = Intent(Intent.ACTION_SENDTO, it.uri)
            intent.putExtra(Intent.EXTRA_SUBJECT, it.subject)
            intent.putExtra(Intent.EXTRA_TEXT, it.body)
            startActivity(intent)
        }

        viewModel.progressDialogEvents.observe(this) {
            if (it.shouldShowProgressDialog) {
                val message = getString(R.string.login_in_progress_message)
                ProgressDialogFragment.show(supportFragmentManager, message)
            } else {
                ProgressDialogFragment.dismiss(supportFragmentManager)
            }
        }

        viewModel.messageEvents.observe(this) {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
        }

        viewModel.errorMessageEvents.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        viewModel.openUrlEvents.observe(this) {
            startActivity(WebViewActivity.createIntent(this, it.url, it.title))
        }

        viewModel.openUrlExternallyEvents.observe(this) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
        }

        viewModel.startMainActivityEvents.observe(this) {
            startActivity(it)
        }

        viewModel.startIntentEvents.observe(this) {
            resultLauncher.launch(it)
        }

        viewModel.loginSucceededEvents.observe(this) {
            f_2.a(this, currentFocus)
            finish()
        }

        // The layout's viewModel variable is set here so its bindings read from the same instance
        // the observers use.
        binding = DataBindingUtil.setContentView<ActivityLoginBinding>(this, R.layout.activity_login).apply {
            viewModel = this@LoginActivity.viewModel
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The value is copied into a local so the null check smart-casts. A delegated property
        // cannot be smart-cast.
        val credential = credential
        if (credential != null) {
            viewModel.email.value = credential.id
            val password = credential.password
            // With an id but no password, only the email is prefilled. Both values together
            // trigger an immediate login; its progress and result arrive through the observers
            // above.
            if (password != null) {
                viewModel.password.value = password
                viewModel.login()
            }
        }

        binding.privacyPolicyText.apply {
            val builder = SpannableStringBuilder()
            val rakutenBrackets = getString(R.string.rakuten_authentication_privacy_policy_rakuten_brackets)
            val rakumaBrackets = getString(R.string.rakuten_authentication_privacy_policy_rakuma_brackets)
            builder.append(getString(R.string.rakuten_authentication_privacy_policy_message_format, rakutenBrackets, rakumaBrackets))
            // Each bracketed name inside the formatted message gets its own click handler, opening
            // the matching policy page in WebViewActivity.
            SpanUtils.setClickableSpan(builder, rakutenBrackets) {
                startActivity(
                    WebViewActivity.createIntent(
                        this@LoginActivity,
                        RAKUTEN_PRIVACY_POLICY_URL,
                        getString(R.string.rakuten_privacy_policy_caption)
                    )
                )
            }
            SpanUtils.setClickableSpan(builder, rakumaBrackets) {
                startActivity(
                    WebViewActivity.createIntent(
                        this@LoginActivity,
                        FRIL_PRIVACY_POLICY_URL,
                        getString(R.string.privacy_policy_caption)
                    )
                )
            }
            text = builder
            // Without LinkMovementMethod the clickable spans would receive no taps. The
            // transparent highlight avoids a coloured background flashing over a tapped link.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        binding.composeView.setContent {
            AppTheme {
                // The values are passed as lambdas, so LoginScreen reads the view model's current
                // value each time it calls them rather than a copy taken at setContent.
                LoginScreen(
                    emailValue = { viewModel.email.value },
                    onEmailChanged = viewModel::emailChanged,
                    passwordValue = { viewModel.password.value },
                    onPasswordChanged = viewModel::passwordChanged,
                    isLoginEndabled = { viewModel.isButtonEnabled.value },
                    onLoginClick = viewModel::login,
                    onForgotPasswordClick = viewModel::openForgotPassword,
                    onOpenRakutenClick = viewModel::openRakutenLogin
                )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id is the up arrow enabled in onCreate, and it is handled exactly like the back
        // button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.apply {
            // The current email and password are handed to the view model's savedState under the
            // keys "email" and "password", after the superclass has saved its own state.
            savedState.d(email.value, "email")
            savedState.d(password.value, "password")
        }
    }

    companion object
}
