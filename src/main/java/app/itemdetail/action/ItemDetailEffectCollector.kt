/*
 * Turns item-detail view-model events into actions on the item detail screen: opening other
 * screens, showing snackbars, toasts and dialogs, updating the like view and order buttons, and
 * calling back into the view model. collect() is the only entry point; it reads the event flow
 * only while the owner's lifecycle is at least minActiveState and sends each event through one
 * when. Some branches feed the view model again: a registered profile leads to
 * checkIfPurchaseAvailable, and a stock update re-reads the current item. The only activity state
 * it writes is activity.alertDialog, which holds the purchase warning dialog.
 */
package app.itemdetail.action

import jp.co.ixralia.fril.ui.search.SearchResultActivity
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.repeatOnLifecycle
import app.itemdetail.ItemId
import logging.Logger
import app.search.SearchCondition
import app.search.SearchType2
import android.content.Intent
import com.google.android.material.snackbar.Snackbar
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailViewModel.ItemDetailEvent
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailViewModel.ItemDetailEvent.*
import jp.co.ixralia.fril.ui.settings.EditRequiredProfileActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException

/**
 * owner supplies only the lifecycle that gates collection, while activity is the target of every
 * UI call and intent.
 */
class ItemDetailEffectCollector(
    private val owner: ItemDetailActivity,
    private val minActiveState: LifecycleState,
    private val events: Flow<ItemDetailEvent>,
    private val activity: ItemDetailActivity,
) {
    /**
     * Suspends the calling coroutine until the owner's lifecycle is destroyed, because
     * repeatOnLifecycle only returns then.
     */
    suspend fun collect() {
        // The block starts each time the lifecycle reaches minActiveState and is cancelled when it
        // drops below, so no event is handled below that state; on return a fresh collect call
        // begins.
        owner.lifecycle.repeatOnLifecycle(minActiveState) {
            // FetchItemDetail reloads the item with the referer and rtg extras and the trk_tag
            // query parameter taken from the intent that launched the activity.
            events.collect { event ->
                when (event) {
                    is OpenRegistration -> activity.startActivity(
                        StartRegistrationActivity.createIntent(activity, event.route)
                    )

                    is ShowSnackbar -> Snackbar.make(
                        activity.binding.root,
                        event.message.orEmpty(),
                        Snackbar.LENGTH_SHORT
                    ).show()

                    is ShowAlertDialog -> AlertDialog.Builder(activity).apply {
                        setMessage(event.message)
                        // A null listener still closes the dialog on OK, since AlertDialog buttons
                        // dismiss it by default.
                        setPositiveButton(R.string.ok, null)
                    }.show()

                    is ShowItemDetail -> activity.handleItemDetail(
                        event.item, event.extraItemInfoContainer
                    )

                    is UpdateLikeView -> activity.binding.orderView.apply {
                        setLiked(event.isLiked)
                        setLikeCount(event.likeCount)
                    }

                    is CheckRequiredProfileSuccess -> if (event.isRegistered) {
                        // A registered profile goes straight on to the purchase availability check
                        // in the view model.
                        activity.viewModel.checkIfPurchaseAvailable()
                    } else {
                        // Otherwise the profile edit screen opens through the activity's launcher,
                        // so its result returns to that launcher's callback.
                        activity.editRequiredProfileLauncher.launch(
                            EditRequiredProfileActivity.createIntent(
                                activity,
                                true
                            )
                        )
                    }

                    is CheckRequiredProfileFailure -> {
                        Logger.error(event.throwable)
                        Toast.makeText(activity, event.message, Toast.LENGTH_LONG).show()
                    }

                    is CheckIfPurchaseAvailableSuccess -> {
                        // A warning means purchase is blocked, and a dialog explains why. A
                        // success with no warning goes on to the purchase.
                        event.warning?.let { purchaseUnavailableInfo ->
                            activity.alertDialog?.run {
                                // A warning dialog still on screen is dismissed and cleared first,
                                // so two warning dialogs never stack; one no longer showing is
                                // just replaced by the assignment below.
                                if (isShowing) {
                                    dismiss()
                                    activity.alertDialog = null
                                }
                            }
                            val dialogClickListener = OpenWebViewClickListener(
                                activity,
                                purchaseUnavailableInfo
                            )
                            // Kept on the activity so the next warning can find and dismiss it.
                            activity.alertDialog = AlertDialog.Builder(activity).apply {
                                setTitle(purchaseUnavailableInfo.title)
                                setMessage(purchaseUnavailableInfo.text)
                                // Back press and outside taps do not close it, so the user must
                                // pick OK or the URL button.
                                setCancelable(false)
                                setPositiveButton(R.string.ok, null)
                                // The negative button opens the warning's URL in a web view.
                                setNegativeButton(R.string.item_detail_view_url, dialogClickListener)
                            }.show()
                            // Tracked once for each warning dialog shown.
                            activity.trackPurchaseStatus("purchase_unavailable")
                        } ?: activity.onPurchaseClicked()
                    }

                    is CheckIfPurchaseAvailableFailure -> {
                        Logger.error(event.throwable)
                        // A Retrofit HttpException, meaning a non-2xx HTTP response, gets the
                        // screen's default error; any other throwable shows the event's message in
                        // a short toast.
                        if (event.throwable is HttpException) {
                            // run makes the ItemDetailActivity companion object the implicit
                            // receiver for this call.
                            ItemDetailActivity.run { activity.showDefaultError() }
                        } else {
                            Toast.makeText(activity, event.message, Toast.LENGTH_SHORT).show()
                        }
                    }

                    is OpenSearchResultWithHashTag -> activity.startActivity(
                        searchResult(
                            SearchCondition(query = event.hashTag),
                            SearchType2.HASHTAG
                        )
                    )

                    is OpenSearchResultWithCategory -> activity.startActivity(
                        searchResult(
                            SearchCondition(categoryIds = listOf(event.categoryId)),
                            SearchType2.CATEGORY
                        )
                    )

                    is OpenSearchResultWithBrandId -> activity.startActivity(
                        searchResult(
                            SearchCondition(brandIds = listOf(event.brandId)),
                            SearchType2.BRAND
                        )
                    )

                    is OpenSearchResultWithQuery -> activity.startActivity(
                        searchResult(
                            SearchCondition(query = event.informalBrandName),
                            SearchType2.KEYWORD
                        )
                    )

                    is OpenCompensationHelp -> activity.startActivity(
                        WebViewActivity.createIntent(
                            activity, event.url, activity.getString(R.string.title_compensation)
                        )
                    )

                    is OpenSelectStockItem -> activity.switchToSelectStock()

                    is TrackEvent -> activity.trackEvent()

                    is OpenItemDetail -> activity.startActivity(
                        ItemDetailActivity.createIntentWithReferer(
                            activity,
                            event.itemId,
                            null,
                            refererUrl = event.refererUrl
                        )
                    )

                    is FetchItemDetail -> activity.viewModel.loadItemDetail(
                        false,
                        event.itemId,
                        null,
                        activity.intent.getStringExtra("referer"),
                        activity.intent.getStringExtra("rtg"),
                        activity.intent.data?.getQueryParameter("trk_tag"),
                        true
                    )

                    is NowAvailable -> activity.startActivity(
                        WebViewActivity.createIntent(
                            activity, event.url, activity.getString(R.string.item_detail_buy_now)
                        )
                    )

                    is OpenAuthenticityWithWebView -> activity.startActivity(
                        WebViewActivity.createIntent(
                            activity, event.url, activity.getString(R.string.control_authenticity)
                        )
                    )

                    is UpdateStockDisplayItemsSuccess -> {
                        // The stock is known now: the order buttons follow it.
                        activity.viewModel.getItem()?.let { item ->
                            activity.setOrderButtons(item)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each search event builds a SearchCondition with one filter and a matching SearchType2: a
     * hashtag goes into query with HASHTAG, an informal brand name also into query but with
     * KEYWORD, and a single category or brand id becomes a one-element list.
     */
    private fun searchResult(condition: SearchCondition, type: SearchType2): Intent =
        SearchResultActivity.SearchResultIntents.createIntent(activity, condition, type)
}
