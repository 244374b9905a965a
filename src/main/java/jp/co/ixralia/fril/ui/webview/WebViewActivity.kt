/*
 * Hosts a WebViewFragment in a toolbar layout and feeds its callbacks into the activity: page
 * titles go to the action bar, load progress goes to the progress bar, and a JavaScript bridge
 * object is supplied on request. The fragment and an optional photo picker fragment are built from
 * intent extras, reused by tag after recreation, and committed only on first creation. Back
 * presses and the Up button both go through runAfterBackCheck, which may ask the page script
 * whether to alert before the exit action runs. Image file-chooser requests are routed to the
 * picker, whose results are passed back to the fragment's pending file callback.
 */
package jp.co.ixralia.fril.ui.webview

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProgressBaseBinding
import app.webview.di.AlertBeforeCloseProvider
import app.webview.di.AppSettingsClickListener
import app.webview.di.JsonMessageParser
import app.webview.di.StringValueCallback
import app.webview.di.WebViewErrorDialog
import app.webview.di.BackPressHandler
import app.webview.di.FileChooserFlagProvider
import app.webview.di.HiltWebViewActivity
import app.webview.di.ProgressBarHelper
import app.webview.di.WebViewFinisher
import app.webview.di.WebViewHistoryFlagProvider
import javax.inject.Inject
import jp.co.ixralia.fril.R
import app.webview.model.AlertListener

@AndroidEntryPoint
class WebViewActivity :
    HiltWebViewActivity(),
    WebViewFragment.WebViewCallbacks,
    WebViewFragment.JavascriptInterfaceProvider,
    PhotoPickerDialogFragment.PhotoPickerListener {
    /**
     * Handed to each WebViewJsInterface that getJavascriptInterface creates.
     */
    @Inject lateinit var webViewGA4EventRepository: AlertListener

    private lateinit var progressBarHelper: ProgressBarHelper

    /**
     * Assigned in onCreate; runAfterBackCheck and the picker callbacks use it, so they must not
     * run before onCreate.
     */
    lateinit var webViewFragment: WebViewFragment

    private lateinit var binding: ProgressBaseBinding
    /**
     * Each of these flags is computed once, on first access, by invoking its provider with this
     * activity; the as Boolean cast throws if the provider returns anything else.
     */
    private val handleFileChooser by lazy { FileChooserFlagProvider(this@WebViewActivity)() as Boolean }
    /**
     * Null when the file chooser is not handled here, which makes onFileChooserRequested decline
     * image requests.
     */
    private var imagePickerFragment: PhotoPickerDialogFragment? = null
    private val shouldConfirmBack by lazy { WebViewHistoryFlagProvider(this@WebViewActivity)() as Boolean }
    private val hasBackAlertScript by lazy { AlertBeforeCloseProvider(this@WebViewActivity)() as Boolean }

    /**
     * Enabled from the start, so it replaces the default back behaviour while registered; both
     * branches still pass through the alert check.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With shouldConfirmBack set, BackPressHandler is the action run after the check;
                // otherwise the action is the finisher.
                if (shouldConfirmBack) {
                    runAfterBackCheck(BackPressHandler(this@WebViewActivity))
                } else {
                    runAfterBackCheck { WebViewFinisher(this@WebViewActivity)() }
                }
            }
        }

    override fun onPageStarted(webView: WebView) {
    }

    override fun onPageFinished(url: String?) {
    }

    override fun onClose() {
        finish()
    }

    /**
     * Wraps the exit action in WebViewErrorDialog. Without the alert script the wrapper is invoked
     * at once with null; with it, the result of the page's backAlertElement() is parsed by
     * JsonMessageParser and then passed to the wrapper, so the action waits for the script's
     * asynchronous answer.
     */
    fun runAfterBackCheck(function: () -> Unit) {
        val onBackAlertChecked = WebViewErrorDialog(this, function)
        if (!hasBackAlertScript) {
            onBackAlertChecked.invoke(null)
        } else {
            // The page script reports whether an alert is needed before the back action runs
            webViewFragment.evaluateJavascript(
                "javascript:backAlertElement();",
                StringValueCallback(JsonMessageParser({ onBackAlertChecked.invoke(it) }, this)),
            )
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
        // The height is re-read because resources now reflect the new configuration and may give a
        // different value; assigning layoutParams back makes the toolbar pick up the change.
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
        binding = DataBindingUtil.setContentView(this@WebViewActivity, R.layout.activity_webview)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
        progressBarHelper = ProgressBarHelper(binding.progressBar)

        // The reload button defaults to shown and reload-on-back to off, matching createIntent's
        // defaults; a missing URL or sub URL comes through as null.
        val initialUrl = intent.getStringExtra(PARAM_URL)
        val subUrl = intent.getStringExtra(PARAM_SUB_URL)
        val showReloadButton = intent.getBooleanExtra(PARAM_SHOW_RELOAD_BUTTON, true)
        val reloadWhenBack = intent.getBooleanExtra(PARAM_RELOAD_WHEN_BACK, false)
        // After recreation the fragment manager has already restored the fragment under its tag,
        // so that instance is reused rather than duplicated.
        webViewFragment =
            (supportFragmentManager.findFragmentByTag(WebViewFragment.TAG) as? WebViewFragment)
                ?: WebViewFragment.FragmentFactory.newInstance(
                    initialUrl = initialUrl,
                    showReloadButton = showReloadButton,
                    reloadWhenBack = reloadWhenBack,
                    subUrl = subUrl,
                )

        imagePickerFragment =
            if (handleFileChooser) {
                (supportFragmentManager.findFragmentByTag("image_picker") as? PhotoPickerDialogFragment)
                    ?: PhotoPickerDialogFragment().apply {
                        arguments =
                            Bundle().apply {
                                // Images picked through this fragment are passed on without
                                // resizing.
                                putBoolean("resize_image", false)
                            }
                    }
            } else {
                null
            }

        // Only the first creation commits the fragments and sets the title from the intent; on
        // recreation the fragment manager restores the fragments itself.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(binding.container.id, webViewFragment, WebViewFragment.TAG)
                imagePickerFragment?.let { picker ->
                    add(picker, "image_picker")
                }
            }
            supportActionBar?.title = intent.getStringExtra(PARAM_TITLE)
        }

        // Registered with this activity as lifecycle owner, so the callback is removed once the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            // The Up button always runs the alert check and then the finisher, never
            // BackPressHandler.
            runAfterBackCheck { WebViewFinisher(this)() }
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun getJavascriptInterface(): Any = WebViewJsInterface(this, webViewGA4EventRepository)

    override fun onFileChooserRequested(acceptTypes: Array<String>): Boolean {
        for (mime in acceptTypes) {
            if (mime.startsWith("image/")) {
                imagePickerFragment?.let {
                    it.launchCameraOrShowDialog(false)
                    return true
                }
                return false
            }
        }
        return false
    }

    override fun onPictureCancelled() {
        // Clears the fragment's pending file callback without supplying a file.
        webViewFragment.clearFilePathCallback()
    }

    override fun onPictureTaken(uri: Uri) {
        webViewFragment.onFileChosen(uri)
    }

    /**
     * Clears the pending file callback first, then shows an indefinite snackbar whose setting
     * action runs AppSettingsClickListener.
     */
    override fun onImagePicked(message: String) {
        webViewFragment.clearFilePathCallback()
        Snackbar
            .make(
                binding.contentLayout,
                message,
                Snackbar.LENGTH_INDEFINITE,
            ).setAction(
                R.string.setting,
                AppSettingsClickListener(this),
            ).show()
    }

    /**
     * Each argument is stored as an extra under its key, so callers override only what they need;
     * for example, createIntent(context, url, title) keeps the reload button on, the history check
     * on, the alert check off and file chooser handling on.
     */
    companion object IntentFactory {
        private const val PARAM_URL = "url"
        private const val PARAM_TITLE = "title"
        private const val PARAM_SHOW_RELOAD_BUTTON = "show_reload_button"
        private const val PARAM_USE_WEBVIEW_HISTORY = "check_webview_history"
        private const val PARAM_HAS_ALERT_BEFORE_CLOSE = "check_alert_before_close"
        private const val PARAM_HANDLE_FILE_CHOOSER = "handle_file_chooser"
        private const val PARAM_SUB_URL = "sub_url"
        private const val PARAM_RELOAD_WHEN_BACK = "reload_when_back"

        fun createIntent(
            context: Context,
            initialUrl: String?,
            title: String = "",
            showReloadButton: Boolean = true,
            checkWebViewHistory: Boolean = true,
            checkAlertBeforeClose: Boolean = false,
            handleFileChooser: Boolean = true,
            subUrl: String? = null,
            reloadWhenBack: Boolean = false,
        ) = Intent(context, WebViewActivity::class.java).apply {
            putExtra(PARAM_URL, initialUrl)
            putExtra(PARAM_TITLE, title)
            putExtra(PARAM_SHOW_RELOAD_BUTTON, showReloadButton)
            putExtra(PARAM_USE_WEBVIEW_HISTORY, checkWebViewHistory)
            putExtra(PARAM_HAS_ALERT_BEFORE_CLOSE, checkAlertBeforeClose)
            putExtra(PARAM_HANDLE_FILE_CHOOSER, handleFileChooser)
            putExtra(PARAM_SUB_URL, subUrl)
            putExtra(PARAM_RELOAD_WHEN_BACK, reloadWhenBack)
        }
    }
}
