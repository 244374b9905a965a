/*
 * Links a Rakuten ID. Authentication fragments call back into this activity, which passes their
 * results to the view model. The view model answers through event streams that this activity turns
 * into fragment transactions, a web view launch, toasts, snackbars and finishing. A login result
 * is acted on only while the view model's state is UserOperating. Switching that state to
 * Requesting before the coroutine starts keeps a second result from starting another request, and
 * the registration-form flag from the intent is fixed when the view model is first created.
 */
package jp.co.ixralia.fril.ui.auth.rakuten

import analytics.Screen
import app.host.config.ServerEnvHeaderProvider
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import authentication.AuthenticationFragment
import authentication.RakutenAuthenticationFragment
import base.BaseActivity
import callback.RakutenAuthResultCallbacks
import callback.RakutenIdConnectionCallbacks
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import databinding.RakutenIdConnectionBinding
import javax.inject.Inject
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import kotlinx.coroutines.launch
import model.AuthenticationResult

@AndroidEntryPoint
internal class RakutenIdConnectionActivity : BaseActivity(), RakutenIdConnectionCallbacks, RakutenAuthResultCallbacks {

    companion object

    @Inject
    lateinit var rakutenIdConnectionViewModelAssistedFactory: RakutenIdConnectionViewModel.Factory

    @Inject
    lateinit var serverEnvRepository: ServerEnvHeaderProvider

    /**
     * Defaults to false when the launching intent lacks the extra, and is read once and handed to
     * the view model factory.
     */
    private val useRegistrationForm by lazy {
        intent.getBooleanExtra(
            "use_registration_form",
            false
        )
    }
    private val viewModel: RakutenIdConnectionViewModel by viewModels {
        RakutenIdConnectionViewModelFactory(
            rakutenIdConnectionViewModelAssistedFactory,
            useRegistrationForm
        )
    }
    private lateinit var binding: RakutenIdConnectionBinding

    /**
     * Goes through the view model rather than adding the fragment directly, so the transaction
     * happens in the showAuthentication observer.
     */
    override fun requestAuthentication() {
        viewModel.showAuthentication.emit(Unit)
    }

    override fun onAuthenticationResult(authenticationResult: AuthenticationResult) {
        // Only one request may run; results arriving in any other state are ignored
        if (viewModel.state.value != RakutenIdConnectionViewModel.State.UserOperating) {
            return
        }
        val code = authenticationResult.code
        // Set before launching, so a second result delivered while authenticate is running fails
        // the check above and is dropped.
        viewModel.state.value = RakutenIdConnectionViewModel.State.Requesting
        // Runs in the view model's scope, so the call is tied to the view model's lifetime rather
        // than to this activity instance.
        viewModel.viewModelScope.launch {
            viewModel.authenticate(code)
        }
    }

    override fun onSignUpRequested() {
        viewModel.run {
            // The sign-up page is always opened with the registration form, whatever the intent
            // flag was, and this activity is then finished.
            serverWebRequests.emit(RakutenIdConnectionViewModel.WebViewRequest(true))
            finishEvents.emit(Unit)
        }
    }

    override fun onSsoAuthenticationResult(authenticationResult: AuthenticationResult) {
        viewModel.authenticationDisplay.emit(
            RakutenIdConnectionViewModel.AuthenticationDisplay(
                authenticationResult,
                true
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.showAuthentication.observe(
            this,
            Observer {
                // commitNow applies the add synchronously, so the fragment is attached in
                // authentication_container and can be found by its tag before the observer
                // returns.
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.authentication_container,
                        AuthenticationFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable(
                                    "track_screen",
                                    Screen.Authentication
                                )
                            }
                        },
                        AuthenticationFragment.TAG
                    )
                    .commitNow()
            }
        )

        viewModel.authenticationDisplay.observe(
            this, Observer { authenticationDisplayInfo ->
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.authentication_container,
                        RakutenAuthenticationFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable(
                                    "authentication_result",
                                    authenticationDisplayInfo.authenticationResult
                                )
                                putSerializable(
                                    "display_information",
                                    RakutenAuthenticationFragment.DisplayInformation()
                                )
                                // Carries whether the result came from SSO, which
                                // onSsoAuthenticationResult always sets to true.
                                putSerializable(
                                    "flag_sso_login",
                                    authenticationDisplayInfo.flagSsoLogin
                                )
                            }
                        },
                        RakutenAuthenticationFragment.TAG
                    )
                    .commitNow()
            }
        )

        viewModel.serverWebRequests.observe(
            this,
            Observer {
                // path replaces any path in the base URL, so a request with useRegistrationForm
                // true produces the base host followed by
                // /rakuten/openid/connect?app=true&use_registration_form=true.
                val url =
                    Uri.parse(serverEnvRepository.getServerEnv().hostEnv.webBaseUrl).buildUpon()
                        .path("/rakuten/openid/connect").appendQueryParameter("app", "true")
                        .appendQueryParameter("use_registration_form", it.useRegistrationForm.toString())
                        .toString()
                val title = getString(R.string.webview_rakuten_openid_connect)
                startActivity(
                    WebViewActivity.createIntent(
                        this,
                        url,
                        title
                    )
                )
            }
        )

        viewModel.toastMessages.observe(
            this,
            Observer {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        )

        viewModel.snackbarMessages.observe(
            this,
            Observer {
                // binding is assigned at the end of onCreate, so this observer relies on snackbar
                // events arriving only after onCreate returns.
                Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
            }
        )

        viewModel.finishEvents.observe(
            this,
            Observer {
                finish()
            }
        )

        viewModel.finishDelayEvents.observe(
            this, Observer {
                // Handler() binds to the current thread's looper, here the main thread; a
                // delayMillis of 2000, for example, finishes the activity two seconds later.
                Handler().postDelayed(
                    { finish() },
                    it.delayMillis
                )
            }
        )

        // Lets the view model receive this activity's lifecycle callbacks, which requires it to
        // implement the lifecycle observer interface.
        lifecycle.addObserver(viewModel)

        binding = DataBindingUtil.setContentView<RakutenIdConnectionBinding>(
            this,
            R.layout.activity_rakuten_id_connection
        ).apply {
            viewModel = this@RakutenIdConnectionActivity.viewModel
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Treats the up arrow like the back key, and other items fall through to the base class.
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
