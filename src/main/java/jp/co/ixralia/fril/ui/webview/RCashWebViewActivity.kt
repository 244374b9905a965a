/*
 * Shows a WebView whose loads are driven by WebViewViewModel: each LoadRequest emitted on
 * loadRequests is loaded with its URL and headers. The page's JavaScript gets an "RCashApp" object
 * that can open URLs externally, close the screen, open a new instance of this screen, and forward
 * GA4 JSON to the injected listener. The activity passes its resume, pause and destroy events on
 * to the WebView and saves the WebView's state into the instance bundle. A toolbar menu opens the
 * terms-of-use URL in another app.
 */
package jp.co.ixralia.fril.ui.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.binding.WebBindingBase
import common.AdTracker
import app.webview.di.HiltRCashWebViewActivity
import app.webview.di.ProgressBarHelper
import dagger.hilt.android.AndroidEntryPoint
import app.host.config.ServerEnvHeaderProvider
import javax.inject.Inject
import jp.co.ixralia.fril.R
import app.webview.model.AlertListener
import webclient.InterceptWebViewClient

@AndroidEntryPoint
class RCashWebViewActivity : HiltRCashWebViewActivity() {

  private lateinit var binding: WebBindingBase

  @Inject lateinit var webViewGA4EventRepository: AlertListener
  @Inject lateinit var serverEnvRepository: ServerEnvHeaderProvider

  /**
   * Scoped to this activity by viewModels(), so it outlives configuration changes.
   */
  private val viewModel: WebViewViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_r_cash_webview)
    setSupportActionBar(binding.toolbar)

    supportActionBar?.also {
      it.setDisplayHomeAsUpEnabled(true)
      it.show()
    }

    // Inside this block, loadRequests refers to the view model's property.
    with(viewModel) {
      binding.setLifecycleOwner(this@RCashWebViewActivity)

      binding.webView.run {
        // Pages are always fetched fresh. JavaScript must be enabled for the RCashApp bridge to be
        // callable.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.javaScriptEnabled = true
        addJavascriptInterface(RCashJsBridge(), "RCashApp")
        webChromeClient = AdTracker(ProgressBarHelper(binding.progressBar), this@RCashWebViewActivity)
        webViewClient = InterceptWebViewClient()
      }

      // The observer is bound to this activity's lifecycle. The only request type handled loads
      // the URL with its headers.
      loadRequests.observe(this@RCashWebViewActivity) { request ->
        when (request) {
          is WebViewViewModel.LoadRequest.WebViewLoadRequest -> binding.webView.loadUrl(request.url, request.headers)
        }
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    super.onCreateOptionsMenu(menu)
    menuInflater.inflate(R.menu.menu_r_cash_webview, menu)
    return true
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Saved before super so the WebView's state is in the bundle the superclass stores.
    binding.webView.saveState(outState)
    super.onSaveInstanceState(outState)
  }

  override fun onResume() {
    super.onResume()
    binding.webView.onResume()
  }

  override fun onPause() {
    binding.webView.onPause()
    super.onPause()
  }

  override fun onStop() {
    binding.webView.onPause()
    super.onStop()
  }

  override fun onDestroy() {
    // The WebView is destroyed before super, and it must not be used after this.
    binding.webView.destroy()
    super.onDestroy()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.menu_r_cash_webview_terms_of_use -> {
        val intent =
          Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.webview_rcash_terms_of_use_url)))
        startActivity(intent)
      }
      android.R.id.home -> finish()
      else -> {
        return super.onOptionsItemSelected(item)
      }
    }
    // Reached only for the two handled items, which are reported as consumed.
    return true
  }

  private inner class RCashJsBridge {

    @JavascriptInterface
    fun openUrlWithExternalBrowser(url: String?) {
      if (url != null) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
          startActivity(intent)
        } catch (e: ActivityNotFoundException) {
          // No installed app handles this URL.
        }
      }
    }

    @JavascriptInterface
    fun exitWebView() {
      finish()
    }

    @JavascriptInterface
    fun openRCashIdentification() {
      // Starts a new instance of this same activity through createIntent.
      startActivity(createIntent(this@RCashWebViewActivity))
    }

    @JavascriptInterface
    fun sendGa4Tracking(json: String) {
      webViewGA4EventRepository.onAlert(json)
    }
  }

  companion object {

    @JvmStatic
    fun createIntent(context: Context) = Intent(context, RCashWebViewActivity::class.java)
  }
}
