package app.sell

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.constants.codes.SellItemListViewModel.NavigationEvent
import app.host.config.ServerEnv
import app.itemdetail.ItemId
import ch.e_2
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.itemlist.SellItemListActivity
import jp.co.ixralia.fril.ui.webview.TransactionActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity

/**
 * `SellItemListViewModel` の画面遷移イベントを、指定したライフサイクル状態の間だけ
 * 購読して処理するコレクタ。
 */
internal suspend fun ItemListNavigationCollector(
    activity: SellItemListActivity,
    minState: Lifecycle.State,
    flow: e_2<NavigationEvent>,
    activity2: SellItemListActivity,
) {
    activity.lifecycle.repeatOnLifecycle(minState) {
        flow.a { event ->
            when (event) {
                is NavigationEvent.ShowItemDetail -> {
                    // Referer and rtg are put as explicit nulls, so the extras are present but
                    // empty.
                    activity2.startActivity(
                        Intent(activity2, ItemDetailActivity::class.java)
                            .putExtra("item_id", ItemId(event.itemId))
                            .putExtra("referer", null as String?)
                            .putExtra("rtg", null as String?)
                    )
                }
                is NavigationEvent.ShowTransaction -> {
                    val id = event.itemId
                    val serverEnvRepository = activity2.serverEnvRepository
                    // The transaction URL is built from the current server environment's webUrl
                    // with the "transaction" path added, for example webUrl plus
                    // "/transaction?item_id=42" for id 42. The item id is also sent separately as
                    // an extra.
                    activity2.startActivity(
                        Intent(activity2, TransactionActivity::class.java)
                            .putExtra("item_id", ItemId(id))
                            .putExtra(
                                "url",
                                Uri.parse((serverEnvRepository.getServerEnv() as ServerEnv).hosts.webUrl)
                                    .buildUpon()
                                    .appendEncodedPath("transaction")
                                    .appendQueryParameter("item_id", id.toString())
                                    .toString()
                            )
                    )
                }
                is NavigationEvent.ShowWebView -> {
                    // This goes through the result launcher rather than startActivity, so the
                    // result comes back when the web view closes; its title is the review string.
                    activity2.activityResultLauncher
                        .a(
                            WebViewActivity.createIntent(
                                activity2,
                                event.url,
                                activity2.getString(app.constants.R.string.review),
                                false,
                                refererUrl = event.refererUrl
                            )
                        )
                }
                is NavigationEvent.ShowError -> {
                    // Every error shows the same short communication-error toast, whatever the
                    // cause.
                    Toast.makeText(
                        activity2,
                        app.constants.R.string.error_communication,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }
}
