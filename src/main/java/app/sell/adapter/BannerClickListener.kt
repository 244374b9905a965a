/*
 * Handles taps on a balance banner by routing the banner's URL. A banner marked for the external
 * browser hands its URL to the view model's open-URL event. Otherwise the app's scheme router gets
 * the first chance, and a web URL it does not handle opens in an in-app web view. All work goes
 * through the adapter's listener, so a tap does nothing while the adapter has none.
 */
package app.sell.adapter

import app.sell.adapter.BannerItemAdapter.AdapterItem
import analytics.EventParameter
import analytics.PageEvent
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import app.util.UriUtils

class BannerClickListener(
  private val adapter: BannerItemAdapter,
  position: Int,
  private val item: AdapterItem.Image
) : View.OnClickListener {
  override fun onClick(v: View) {
    adapter.listener?.apply {
      item.balanceBanner?.let { banner ->
        val url = banner.url ?: return
        if (banner.openWithExternalBrowser) {
          // This branch posts the URL for the observer to open and sends no click event.
          viewModel.openUrlEvent.postValue(url)
        } else {
          val uri = Uri.parse(url)
          // The web view opens only when the router returns false and the URI is a web URI, so an
          // unhandled non-web URI does nothing visible.
          if (!viewModel.frilSchemeUriRouterRepository.handle(uri) && UriUtils.isWebUri(uri)) {
            val context = viewModel.getApplication<Application>()
            context.startActivity(WebViewActivity.createIntent(context, uri.toString()).apply {
              // The intent is started from the application context, which has no task of its own,
              // so it needs a new task.
              flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
          }
          // The click event is sent for every in-app banner with a URL, whether the router handled
          // it, the web view opened, or neither happened.
          val event = PageEvent("click_balance_banner", "click", ListOfPairs.singletonList("click_url", url) as List<EventParameter>)
          viewModel.gA4Tracker.trackEvent(event)
        }
      }
    }
  }
}
