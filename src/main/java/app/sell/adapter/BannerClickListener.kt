package app.sell.adapter

import app.sell.adapter.BannerItemAdapter.AdapterItem
import analytics.PageEvent
import android.content.Intent
import android.net.Uri
import android.view.View
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import util.UriUtils

class BannerClickListener(
  private val adapter: BannerItemAdapter,
  position: Int,
  private val item: AdapterItem.Image
) : View.OnClickListener {
  override fun onClick(v: View) {
    adapter.listener?.apply {
      item.balanceBanner?.let { banner ->
        val url = banner.url ?: return
        if (banner.isExternal) {
          viewModel.openUrlEvent.post(url)
        } else {
          val uri = Uri.parse(url)
          // The in-app router gets the first chance; only an unhandled web URL falls back to the
          // in-app web view.
          if (!viewModel.schemeUriRouterRepository.handle(uri) && UriUtils.isWebUrl(uri)) {
            val context = viewModel.applicationContext()
            context.startActivity(WebViewActivity.createIntent(viewModel.applicationContext(), uri.toString()).apply {
              // Needed because the activity is started from the application context, which has no
              // task of its own.
              flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
          }
          // Tracking fires for internal banners whether or not any screen opened; external links
          // are not tracked here.
          val event = PageEvent("click_balance_banner", "click", ListOfPairs.of("click_url", url))
          viewModel.gA4Tracker.send(event)
        }
      }
    }
  }
}
