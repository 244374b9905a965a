/*
 * Shows a web page in a WebViewFragment under a toolbar and progress bar, taking the start URL and
 * the first title from the launching intent's "url" and "title" extras, which the companion's
 * factory methods build from the server environment's API base URL. The fragment reports progress,
 * titles and close requests back through the callback methods, and gets the object it exposes to
 * page JavaScript from getJavascriptInterface. Image file-chooser requests go to a
 * PhotoPickerDialogFragment added without a container, and its results are handed back to the web
 * view fragment. Both fragments are looked up by tag first, so instances restored after recreation
 * are reused rather than added twice. Back presses step back through the web view's history before
 * the screen closes.
 */
package jp.co.ixralia.fril.ui.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import app.binding.ProgressBaseBinding
import com.google.android.material.snackbar.Snackbar
import app.webview.di.HiltIdentificationActivity
import app.webview.di.ProgressBarHelper
import app.webview.di.SettingsClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.host.config.ServerEnv
import app.host.config.ServerEnvHeaderProvider
import javax.inject.Inject
import jp.co.ixralia.fril.R
import app.webview.model.AlertListener

@AndroidEntryPoint
class IdentificationActivity : HiltIdentificationActivity(), WebViewFragment.WebViewCallbacks,
  WebViewFragment.JavascriptInterfaceProvider, PhotoPickerDialogFragment.PhotoPickerListener {

  /**
   * Receives the raw JSON strings passed to sendGa4Tracking.
   */
  @Inject lateinit var webViewGA4EventRepository: AlertListener
  /**
   * Assigned in onCreate; onProgressChanged must not run before then.
   */
  lateinit var progressBarHelper: ProgressBarHelper
  private lateinit var webViewFragment: WebViewFragment
  private lateinit var imagePickerFragment: PhotoPickerDialogFragment
  private lateinit var binding: ProgressBaseBinding

  override fun onPageStarted(webView: WebView) {}

  override fun onPageFinished(url: String?) {}

  override fun onClose() {
    finish()
  }

  override fun onProgressChanged(progress: Int) {
    progressBarHelper.setProgress(progress)
  }

  override fun onTitleReceived(title: String?) {
    supportActionBar?.title = title
  }

  /**
   * Rereads toolbar_height for the new configuration. The layout params are written back with
   * setLayoutParams so the toolbar is laid out again at the new height.
   */
  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)

    val toolbarHeight = resources.getDimensionPixelSize(R.dimen.toolbar_height)
    binding.toolbar.run {
      val layoutParams = layoutParams
      layoutParams.height = toolbarHeight
      setLayoutParams(layoutParams)
      minimumHeight = toolbarHeight
      setTitleTextAppearance(this@IdentificationActivity, R.style.wrap_toolbar_title_text)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Kept in a field because onConfigurationChanged and onImagePicked use the toolbar and content
    // layout later.
    val binding = DataBindingUtil.setContentView<ProgressBaseBinding>(this, R.layout.activity_webview)
    this.binding = binding

    setSupportActionBar(binding.toolbar)

    supportActionBar?.run {
      setDisplayHomeAsUpEnabled(true)
      show()
    }

    progressBarHelper = ProgressBarHelper(binding.progressBar)

    val targetUrl = intent.getStringExtra("url")
    // Reuse the fragments restored by the fragment manager, if any.
    val fragment =
      supportFragmentManager.findFragmentByTag(WebViewFragment.TAG) as? WebViewFragment
    webViewFragment = fragment ?: WebViewFragment.FragmentFactory.newInstance(targetUrl, true, false, null)

    val pickerFragment =
      supportFragmentManager.findFragmentByTag(TAG_IMAGE_PICKER) as? PhotoPickerDialogFragment
    // Tells the picker to resize the chosen image.
    imagePickerFragment = pickerFragment ?: PhotoPickerDialogFragment().apply {
      arguments = Bundle().apply {
        putBoolean("resize_image", true)
      }
    }

    // Fragments are added only on first creation, because after recreation the fragment manager
    // already holds the restored instances found above. The extra's title is also applied only
    // here.
    if (savedInstanceState == null) {
      supportFragmentManager.commit {
        add(binding.container.id, webViewFragment, WebViewFragment.TAG)
        add(imagePickerFragment, TAG_IMAGE_PICKER)
      }

      supportActionBar?.title = intent.getStringExtra("title")
    }

    // Registered with this activity as lifecycle owner, so the callback is removed when the
    // activity is destroyed.
    onBackPressedDispatcher.addCallback(this, backPressCallback)
  }

  /**
   * Clears any file-path callback the fragment still holds before the activity goes away.
   */
  override fun onDestroy() {
    webViewFragment.clearFilePathCallback()
    super.onDestroy()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == android.R.id.home) {
      finish()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  /**
   * Returns a new ExternalUrlBridge on every call.
   */
  override fun getJavascriptInterface(): Any {
    return ExternalUrlBridge()
  }

  /**
   * Forwards the JSON string unchanged to the injected listener.
   */
  @JavascriptInterface
  fun sendGa4Tracking(json: String) {
    webViewGA4EventRepository.onAlert(json)
  }

  /**
   * Handles the request only if some accept type starts with "image/". For example,
   * ["application/pdf"] or an empty array returns false, while ["image/jpeg"] launches the camera
   * or picker dialog and returns true.
   */
  override fun onFileChooserRequested(acceptTypes: Array<String>): Boolean {
    return if (acceptTypes.none { it.startsWith("image/") }) false else {
      imagePickerFragment.launchCameraOrShowDialog(true)
      true
    }
  }

  /**
   * A cancelled pick clears the pending callback so the page is not left waiting for a file.
   */
  override fun onPictureCancelled() {
    webViewFragment.clearFilePathCallback()
  }

  /**
   * Passes the captured image's URI to the web view fragment as the chosen file.
   */
  override fun onPictureTaken(uri: Uri) {
    webViewFragment.onFileChosen(uri)
  }

  /**
   * Clears the pending callback, then shows the message in a long Snackbar whose action opens
   * settings through SettingsClickListener.
   */
  override fun onImagePicked(message: String) {
    webViewFragment.clearFilePathCallback()
    Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_LONG)
      .setAction(R.string.setting, SettingsClickListener(this))
      .show()
  }

  private inner class ExternalUrlBridge {

    @JavascriptInterface
    fun openUrlWithExternalBrowser(url: String?) {
      // A null URL is ignored. If no installed app can open the URL, the exception is swallowed
      // and nothing happens.
      if (url != null) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
          startActivity(intent)
        } catch (e: ActivityNotFoundException) {
          // No installed app handles this URL.
        }
      }
    }
  }

  // Navigates back inside the web view before leaving the screen.
  private val backPressCallback = object : OnBackPressedCallback(true) {
    // goBackIfPossible returns false when there is no history to go back to; only then does the
    // screen finish.
    override fun handleOnBackPressed() {
      val webViewFragment = webViewFragment

      if (!webViewFragment.goBackIfPossible()) {
        finish()
      }
    }
  }

  @JavascriptInterface
  fun openRCashIdentification() {
    // Opens RCashWebViewActivity on top of this screen.
    val intent = RCashWebViewActivity.createIntent(this)

    startActivity(intent)
  }

  companion object {

    private const val TAG_IMAGE_PICKER = "image_picker"

    @JvmStatic
    fun createIdVerifyIntent(
      context: Context,
      serverEnvRepository: ServerEnvHeaderProvider
    ): Intent {
      // The path "/idverifies/new" is appended directly to the API base URL of the current server
      // environment.
      val host = serverEnvRepository.getServerEnv().hostEnv.apiBaseUrl

      return Intent(context, IdentificationActivity::class.java).apply {
        putExtra("url", "$host/idverifies/new")
        putExtra("title", context.getString(R.string.mypage_section_verify_idtitle))
      }
    }

    @JvmStatic
    fun createBankAccountVerificationIntent(
      context: Context,
      serverEnvRepository: ServerEnvHeaderProvider
    ): Intent {
      // Same as createIdVerifyIntent, with the path "/v2/bank_account_verification" and the
      // bank-account title.
      val host = serverEnvRepository.getServerEnv().hostEnv.apiBaseUrl

      return Intent(context, IdentificationActivity::class.java).apply {
        putExtra("url", "$host/v2/bank_account_verification")
        putExtra("title", context.getString(R.string.mypage_section_verify_bank_account_title))
      }
    }
  }
}
