/*
 * Hosts a WebView screen for one item's transaction page and connects it to native screens. On
 * first creation it sets an auth cookie, adds the web fragment and fetches the current user.
 * Success reveals and loads the page; failure opens the required-profile editor, whose return
 * loads the page. The fragment reports title, progress, page starts and close requests through the
 * callback interfaces. Page script calls JsBridge, which opens profiles, item detail, review
 * lists, other web views, the QR scanner or the external browser, and forwards analytics JSON.
 * Destroying the activity sends a TransactionClosed event carrying the item id.
 */
package jp.co.ixralia.fril.ui.webview

import jp.co.ixralia.fril.ui.settings.EditRequiredProfileActivity
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FrameToolbarBaseBinding
import editevents.EventSink
import editevents.EditEvent
import javax.inject.Inject
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.profile.ProfileActivity
import jp.co.ixralia.fril.ui.qrcode.ScanQRCodeActivity
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger.logError
import app.items3.ProfileApi
import app.host.config.ServerEnvHeaderProvider
import app.support.contract.HelpActions
import app.webview.model.AlertListener
import app.common2.ResultCallback
import app.itemdetail.ItemId
import app.network.ApiService
import web.WebViewCleaner
import app.webview.di.DebugUrlProvider
import app.webview.di.HiltTransactionActivity
import app.webview.di.ItemIdExtraProvider
import app.webview.di.ProgressBarHelper
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.profile.ReviewListActivity

/**
 * Built through IntentBuilder, which always supplies both the item id and the starting URL extras.
 */
@AndroidEntryPoint
class TransactionActivity : HiltTransactionActivity(), WebViewFragment.WebViewCallbacks,
    WebViewFragment.JavascriptInterfaceProvider {

    @Inject
    lateinit var inAppReviewHandler: ResultCallback

    @Inject
    lateinit var userRepository: ApiService

    private lateinit var binding: FrameToolbarBaseBinding

    /**
     * Falls back to ItemId(0L) when the provider yields null, so onDestroy and goItemDetail still
     * have a value.
     */
    private val itemId: ItemId by lazy { ItemIdExtraProvider(this)() as ItemId? ?: ItemId(0L) }

    private lateinit var progressBarHelper: ProgressBarHelper

    private lateinit var webViewFragment: WebViewFragment

    /**
     * The non-null assertion throws if the URL extra is missing. It is read only on the first
     * blank loadUrl call, not at creation.
     */
    private val defaultUrl: String by lazy { intent.getStringExtra(URL)!! }

    /**
     * Null unless the provider returns a string. When present, it replaces every URL passed to
     * loadUrl.
     */
    private val overrideUrl: String? by lazy { DebugUrlProvider(this)() as String? }

    /**
     * Set once the required-profile editor has been launched. It is saved in the instance state so
     * a recreated activity does not repeat the user check.
     */
    private var requiredProfileRequested = false

    @Inject
    lateinit var serverEnvRepository: ServerEnvHeaderProvider

    @Inject
    lateinit var webViewGA4EventRepository: AlertListener

    @Inject
    lateinit var encryptedDataStore: HelpActions

    @Inject
    lateinit var reviewRepository: ProfileApi

    @Inject
    lateinit var busEventRepository: EventSink

    /**
     * Enabled from construction. Back steps through the web page history first and closes the
     * screen only when there is nothing left to go back to.
     */
    private inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!webViewFragment.goBackIfPossible()) {
                finish()
            }
        }
    }

    /**
     * Receives the QR scanner's result. A cancelled scan or one with no data is ignored. Otherwise
     * the scanned text is sent to the web base URL under the encoded path yfmp/, e.g.
     * <base>/yfmp/?qr_scan_result=ABC.
     */
    private val scanQrLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.data == null || activityResult.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }

            val result = activityResult.data!!.getStringExtra(ScanQRCodeActivity.RESULT_CODE)
            webViewFragment.loadUrlWithAuth(
                Uri.parse(serverEnvRepository.getServerEnv().hostEnv.webBaseUrl).buildUpon()
                    .appendEncodedPath("yfmp/")
                    .appendQueryParameter("qr_scan_result", result)
                    .toString()
            )
        }

    /**
     * Whatever result the required-profile editor returns, the page is then loaded with the
     * default or override URL.
     */
    private val profileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            loadUrl("")
        }

    private val backPressedCallback = BackPressedCallback()

    override fun onPageFinished(url: String?) {
    }

    /**
     * A blank argument means the default URL from the intent. Any URL passed in is ignored while
     * an override URL exists.
     */
    private fun loadUrl(newUrl: String) {
        overrideUrl?.let {
            overrideUrl?.let {
                webViewFragment.loadUrlWithAuth(it)
            }
            return
        }
        val url = if (newUrl.isBlank()) {
            defaultUrl
        } else {
            newUrl
        }
        webViewFragment.loadUrlWithAuth(url)
    }

    /**
     * Called once the user check succeeds. It replaces the loading indicator with the page
     * container and starts the first load.
     */
    private fun showWebView() {
        binding.container.isVisible = true
        binding.secondaryProgressBar.isInvisible = true
        loadUrl("")
    }

    override fun onTitleReceived(newTitle: String?) {
        supportActionBar?.title = newTitle
    }

    override fun onProgressChanged(newProgress: Int) {
        progressBarHelper.setProgress(newProgress)
    }

    /**
     * Runs on every page start so each new page gets the same cleaning step on the view.
     */
    override fun onPageStarted(view: WebView) {
        WebViewCleaner.clean(view)
    }

    /**
     * Resources now reflect the new configuration, so the toolbar's height, minimum height and
     * title style are reapplied from them.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {

        super.onConfigurationChanged(newConfig)
        val defaultToolbarHeight = resources.getDimensionPixelSize(R.dimen.default_toolbar_height)
        binding.toolbar.layoutParams = binding.toolbar.layoutParams.apply {
            height = defaultToolbarHeight
        }
        binding.toolbar.minimumHeight = defaultToolbarHeight
        binding.toolbar.setTitleTextAppearance(this, R.style.TextAppearance_ToolBarTitle)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.frame_toolbar_base)
        // The binding's toolbar becomes the action bar, with the up arrow shown.
        // onOptionsItemSelected handles that arrow.
        binding = DataBindingUtil.setContentView<FrameToolbarBaseBinding>(this, R.layout.activity_transaction).apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                show()
            }
        }

        requiredProfileRequested = savedInstanceState?.getBoolean("required_profile_requested") ?: false

        progressBarHelper = ProgressBarHelper(binding.progressBar)

        // After recreation the fragment manager has already restored the fragment under TAG. That
        // instance is reused, and a new one is created only when none exists.
        webViewFragment = (supportFragmentManager.findFragmentByTag(WebViewFragment.TAG) as? WebViewFragment)
            ?: WebViewFragment.FragmentFactory.newInstance(null, false, false, null)

        // Runs only when the stored value is non-empty. The value is prefixed and URL-encoded,
        // e.g. abc becomes rat_uid%3Dabc. It is then set as a secure cookie for the web base URL's
        // host, and flush persists it before any page loads.
        encryptedDataStore.url.takeIf { it.isNotEmpty() }?.let {
            val encodedAuthToken = Uri.encode("rat_uid=$it")
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
                setCookie(Uri.parse(serverEnvRepository.getServerEnv().hostEnv.webBaseUrl).host, "ra_uid=$encodedAuthToken; secure")
                flush()
            }
        }

        supportFragmentManager.apply {
            // The fragment is added only on first creation. On recreation the restored fragment
            // stays in place, so its page state survives.
            if (savedInstanceState == null) {
                beginTransaction()
                    .replace(
                        binding.container.id,
                        webViewFragment,
                        WebViewFragment.TAG
                    )
                    .commit()
            }
        }
        // Hides the container behind the secondary progress bar while the current user is fetched.
        // Success shows the page. Any failure opens the required-profile editor with true and sets
        // the flag.
        if (!requiredProfileRequested) {
            binding.container.isInvisible = true
            binding.secondaryProgressBar.isVisible = true
            lifecycleScope.launch(Dispatchers.Main) {
                runCatching { userRepository.getCurrentUser() }
                    .onSuccess {
                        showWebView()
                    }
                    .onFailure {
                        // runCatching would otherwise swallow coroutine cancellation when the
                        // lifecycle scope ends, and the profile editor would then be launched for
                        // a screen that is going away.
                        if (it is CancellationException) throw it
                        profileLauncher.launch(
                            EditRequiredProfileActivity.createIntent(this@TransactionActivity, true)
                        )
                        requiredProfileRequested = true
                    }
            }
        }

        // Tied to this activity's lifecycle, so the callback is active only while the activity is
        // at least started.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroy() {
        // Also runs when the activity is destroyed for recreation, so the event can be sent more
        // than once for the same screen.
        busEventRepository.send(EditEvent.TransactionClosed(itemId.value))
        super.onDestroy()
    }

    /**
     * The up arrow finishes the screen directly. It does not step back through web history as the
     * back callback does.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("required_profile_requested", requiredProfileRequested)
    }

    /**
     * Each call hands the fragment a new bridge instance, and all instances share this activity's
     * state.
     */
    override fun getJavascriptInterface(): Any = JsBridge()

    // File chooser requests are not handled on this screen.
    override fun onFileChooserRequested(acceptTypes: Array<String>) = false

    override fun onClose() {
        finish()
    }

    /**
     * Both builders read the web base URL from the given provider. For item 42 this gives
     * <base>/transaction?item_id=42. For user 7, cancelOrdersIntent gives
     * <base>/transaction/cancel/orders?item_id=42&user_id=7.
     */
    object IntentBuilder {
        fun transactionIntent(context: Context, itemId: Long, serverEnvRepository: ServerEnvHeaderProvider): Intent =
            Intent(context, TransactionActivity::class.java).apply {
                putExtra(ITEM_ID, ItemId(itemId))
                putExtra(URL, Uri.parse(serverEnvRepository.getServerEnv().hostEnv.webBaseUrl).buildUpon()
                    .appendEncodedPath("transaction")
                    .appendQueryParameter("item_id", itemId.toString())
                    .toString())
            }

        @JvmStatic
        fun cancelOrdersIntent(context: Context, itemId: Long, userId: Int, serverEnvRepository: ServerEnvHeaderProvider): Intent =
            Intent(context, TransactionActivity::class.java).apply {
                putExtra(ITEM_ID, ItemId(itemId))
                putExtra(URL, Uri.parse(serverEnvRepository.getServerEnv().hostEnv.webBaseUrl).buildUpon()
                        .appendEncodedPath("transaction/cancel/orders")
                        .appendQueryParameter("item_id", itemId.toString())
                        .appendQueryParameter("user_id", userId.toString())
                        .toString())
            }
    }

    /**
     * Methods marked JavascriptInterface are called by page script on a WebView background thread.
     * UI work is therefore launched in lifecycleScope, and withStarted waits until the activity is
     * at least started before dialogs or toasts appear.
     */
    private inner class JsBridge {

        @JavascriptInterface
        fun alert(title: String, message: String) {
            lifecycleScope.launch {
                lifecycle.withStarted {
                    AlertDialog.Builder(this@TransactionActivity)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(R.string.dialog_ok, null)
                        .show()
                }
            }
        }

        @JavascriptInterface
        fun goUserProfile(userId: String) {
            try {
                startActivity(
                    ProfileActivity.IntentFactory.createIntent(
                        this@TransactionActivity,
                        userId.toInt(),
                    )
                )
            } catch (exception: NumberFormatException) {
                logError(exception)
                lifecycleScope.launch {
                    lifecycle.withStarted {
                        Toast.makeText(this@TransactionActivity, R.string.errormessage_unexpected_error, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }

        @JavascriptInterface
        fun goItemDetail() {
            startActivity(
                ItemDetailActivity.IntentFactory.createIntent(
                    this@TransactionActivity,
                    this@TransactionActivity.itemId.value,
                    null,
                    null
                )
            )
        }

        @JavascriptInterface
        fun goReviewSummary(userId: String) {
            try {
                startActivity(
                    ReviewListActivity.IntentBuilder.createIntent(
                        this@TransactionActivity,
                        userId.toInt()
                    )
                )
            } catch (exception: NumberFormatException) {
                logError(exception)
                lifecycleScope.launch {
                    lifecycle.withStarted {
                        Toast.makeText(this@TransactionActivity, R.string.errormessage_unexpected_error, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }

        @JavascriptInterface
        fun openUrl(title: String, url: String) {
            this@TransactionActivity.startActivity(
                WebViewActivity.IntentFactory.createIntent(
                    this@TransactionActivity,
                    initialUrl = url,
                    title = title,
                )
            )
        }

        @JavascriptInterface
        fun openQRCodeScanViewForYouPacketPost() {
            try {
                scanQrLauncher.launch(Intent(this@TransactionActivity, ScanQRCodeActivity::class.java))
            } catch (exception: NumberFormatException) {
                logError(exception)
                lifecycleScope.launch {
                    lifecycle.withStarted {
                        Toast.makeText(this@TransactionActivity, R.string.errormessage_unexpected_error, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }

        @JavascriptInterface
        fun openRCashIdentification() {
            startActivity(RCashWebViewActivity.createIntent(this@TransactionActivity))
        }

        @JavascriptInterface
        fun openUrlWithExternalBrowser(uriString: String?) {
            if (uriString != null) {
                val uri = uriString.toUri()
                Intent(Intent.ACTION_VIEW, uri).let {
                    try {
                        startActivity(it)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles this URL.
                    }
                }
            }
        }

        @JavascriptInterface
        fun requestInAppReview() {
            // The review flow is hosted by the activity that the injected requester holds.
            inAppReviewHandler.onResult { }
        }

        @JavascriptInterface
        fun sendGa4Tracking(json: String) {
            webViewGA4EventRepository.onAlert(json)
        }

    }

    companion object {

        /**
         * Extra key under which both IntentBuilder methods store the ItemId.
         */
        private const val ITEM_ID = "item_id"

        /**
         * Extra key for the starting URL, which defaultUrl reads.
         */
        private const val URL = "url"

    }
}
