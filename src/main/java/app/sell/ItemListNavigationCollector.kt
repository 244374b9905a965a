/*
 * Turns the list view model's navigation events into screen changes while the first activity's
 * lifecycle is at least minState, taking everything else from the second activity. Item detail
 * opens with the item id and null referer and rtg extras. A transaction opens with a URL built
 * from the current server environment. The cash-back page goes through the activity's result
 * launcher, and an error shows a short toast.
 */
package app.sell

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.constants.codes.SellItemListViewModel.UiEvent as NavigationEvent

import app.itemdetail.ItemId
import kotlinx.coroutines.flow.Flow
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
    flow: Flow<NavigationEvent>,
    activity2: SellItemListActivity,
) {
    activity.lifecycle.repeatOnLifecycle(minState) {
        flow.collect { event ->
            when (event) {
                is NavigationEvent.OpenItemDetail -> {
                    // The nulls are cast to String? so putExtra resolves to the String overload,
                    // and the extras are present but null.
                    activity2.startActivity(
                        Intent(activity2, ItemDetailActivity::class.java)
                            .putExtra("item_id", event.itemId)
                            .putExtra("referer", null as String?)
                            .putExtra("rtg", null as String?)
                    )
                }
                is NavigationEvent.OpenTransaction -> {
                    val id = event.itemId
                    // The server environment is read at each event, so the URL follows whichever
                    // environment is current when the user taps.
                    val serverEnvRepository = activity2.viewModel.serverEnvRepository
                    // The URL is webBaseUrl with the encoded path "transaction" and an item_id
                    // query parameter, so a base B and id 42 give B/transaction?item_id=42, and
                    // the id is also sent as its own extra.
                    activity2.startActivity(
                        Intent(activity2, TransactionActivity::class.java)
                            .putExtra("item_id", id)
                            .putExtra(
                                "url",
                                Uri.parse(serverEnvRepository.getServerEnv().hostEnv.webBaseUrl)
                                    .buildUpon()
                                    .appendEncodedPath("transaction")
                                    .appendQueryParameter("item_id", id.value.toString())
                                    .toString()
                            )
                    )
                }
                is NavigationEvent.OpenSuperKangen -> {
                    // This goes through the result launcher rather than startActivity, so the
                    // result comes back when the web view closes; its title is the event's title.
                    activity2.activityResultLauncher
                        .launch(
                            WebViewActivity.IntentFactory.createIntent(
                                activity2,
                                event.url,
                                activity2.getString(event.titleId),
                                false,
                                subUrl = event.faqUrl
                            )
                        )
                }
                is NavigationEvent.Error -> {
                    // The toast always shows the fixed communication-error string and takes
                    // nothing from the event.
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
