/*
 * Runs the balance withdrawal flow in a WebViewFragment that starts at the server environment's
 * web base URL plus /balance/withdrawal/request. Pages call back through the JsBridge inner class
 * to show alerts, open other web or R cash screens, send tracking JSON and ask for confirmation.
 * Confirming the ConfirmDialogFragment makes onResult run the page's submitForm() script. Back
 * presses leave the activity from the request and completion pages and otherwise walk back through
 * web history first.
 */
package jp.co.ixralia.fril.ui.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProgressBaseBinding
import app.dialog.ConfirmDialogFragment
import app.host.config.ServerEnvHeaderProvider
import app.webview.di.InjectableActivity
import app.webview.di.ProgressBarHelper
import javax.inject.Inject
import jp.co.ixralia.fril.R
import app.webview.model.AlertListener

@AndroidEntryPoint
class WithdrawalActivity : InjectableActivity(),
    WebViewFragment.WebViewCallbacks,
    WebViewFragment.JavascriptInterfaceProvider,
    ConfirmDialogFragment.Callback {
    private lateinit var progressBarHelper: ProgressBarHelper

    @Inject lateinit var webViewGA4EventRepository: AlertListener

    @Inject lateinit var serverEnvRepository: ServerEnvHeaderProvider

    private lateinit var binding: ProgressBaseBinding

    /**
     * Checked in order: on the request page or the completion page, back always finishes even if
     * web history exists. Elsewhere it steps back in the web view when possible and finishes only
     * when there is nothing to go back to. A null URL skips the first two checks.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    webViewFragment.webView.url?.contains("/balance/withdrawal/request") == true -> finish()
                    webViewFragment.webView.url?.contains("/balance/complete") == true -> finish()
                    webViewFragment.goBackIfPossible() -> return
                    else -> finish()
                }
            }
        }
    private lateinit var webViewFragment: WebViewFragment

    override fun onPageStarted(webView: WebView) {
    }

    override fun onPageFinished(url: String?) {
    }

    override fun onClose() {
        finish()
    }

    /**
     * Only the confirm dialog's key triggers the submit script, and any other key is ignored; the
     * javascript: URL is loaded through loadUrlWithAuth.
     */
    override fun onResult(key: String) {
        when (key) {
            CONFIRM_DIALOG_REQUEST_CONFIRM -> webViewFragment.loadUrlWithAuth(LOAD_URL_SUBMIT_FORM)
        }
    }

    override fun onTitleReceived(title: String?) {
        supportActionBar?.title = title
    }

    override fun onProgressChanged(progress: Int) {
        progressBarHelper.setProgress(progress)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val actionBarSize = resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
        binding.toolbar.layoutParams.apply {
            height = actionBarSize
        }.let {
            binding.toolbar.layoutParams = it
        }
        binding.toolbar.minimumHeight = actionBarSize
        binding.toolbar.setTitleTextAppearance(this, R.style.ToolbarTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this@WithdrawalActivity, R.layout.activity_webview)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        progressBarHelper = ProgressBarHelper(binding.progressBar)

        // Built on every creation, but it is used only when no fragment is restored under the tag.
        val initialUrl = serverEnvRepository.getServerEnv().hostEnv.webBaseUrl + "/balance/withdrawal/request"
        // The reload button is off and no sub URL is passed.
        webViewFragment =
            (supportFragmentManager.findFragmentByTag(WebViewFragment.TAG) as? WebViewFragment)
                ?: WebViewFragment.FragmentFactory.newInstance(
                    initialUrl = initialUrl,
                    showReloadButton = false,
                    reloadWhenBack = false,
                    subUrl = null,
                )

        // Commits only on first creation; after that the restored fragment stays in place.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(binding.container.id, webViewFragment, WebViewFragment.TAG)
            }
        }

        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            // Up finishes at once, skipping the page checks and web-history handling that the back
            // callback applies.
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * A new JsBridge bound to this activity is returned for each request.
     */
    override fun getJavascriptInterface(): Any = JsBridge()

    /**
     * Declines every file chooser request.
     */
    override fun onFileChooserRequested(acceptTypes: Array<String>): Boolean = false

    inner class JsBridge {
        @JavascriptInterface
        fun alert(
            title: String,
            message: String,
        ) {
            runOnUiThread {
                AlertDialog.Builder(this@WithdrawalActivity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
        }

        @JavascriptInterface
        fun openUrl(
            title: String,
            url: String,
        ) {
            startActivity(WebViewActivity.createIntent(this@WithdrawalActivity, url, title))
        }

        /**
         * A null URL does nothing. Otherwise the URL is opened with ACTION_VIEW, and the exception
         * is swallowed when no app handles it, so both paths return Unit.
         */
        @JavascriptInterface
        fun openUrlWithExternalBrowser(url: String?) =
            url?.let {
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).let {
                    try {
                        startActivity(it)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles this URL.
                    }
                }
            } ?: Unit

        @JavascriptInterface
        fun sendGa4Tracking(json: String) {
            // The raw JSON string is forwarded unchanged to the injected listener.
            webViewGA4EventRepository.onAlert(json)
        }

        @JavascriptInterface
        fun openRCashIdentification() {
            startActivity(RCashWebViewActivity.createIntent(this@WithdrawalActivity))
        }

        @JavascriptInterface
        fun submitWithdrawal() {
            // The form is submitted from onResult once the user confirms this dialog.
            runOnUiThread {
                // Shown with the same constant that onResult matches.
                ConfirmDialogFragment.Builder(this@WithdrawalActivity).run {
                    title = getString(R.string.withdrawal_confirm_dialog_title)
                    message = getString(R.string.withdrawal_confirm_dialog_message)
                    confirmButtonText = getString(R.string.ok)
                    cancelButtonText = getString(R.string.cancel)
                    show(supportFragmentManager, CONFIRM_DIALOG_REQUEST_CONFIRM)
                }
            }
        }
    }

    companion object {
        private const val CONFIRM_DIALOG_REQUEST_CONFIRM = "request_confirm_dialog"
        /**
         * Loading this javascript: URL runs the page's submitForm() function instead of
         * navigating.
         */
        private const val LOAD_URL_SUBMIT_FORM = "javascript:submitForm()"
    }
}
