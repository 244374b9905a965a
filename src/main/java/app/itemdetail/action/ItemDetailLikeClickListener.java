/*
 * Handles a tap on the item detail like button. It reads the current item from the activity's view
 * model, sends analytics, and sends guests to registration. For signed-in users it launches a
 * coroutine in the view model scope that toggles the like.
 */
package app.itemdetail.action;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import analytics.AnalyticsEvent;
import analytics.ShopItemBookmarkParameters;

import app.auth2.ScreenType;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity;
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailViewModel;
import jp.co.ixralia.fril.ui.itemdetail.ToggleLikeLambdaKt;

import java.util.Collections;

import model.item.Item;

public final class ItemDetailLikeClickListener implements View.OnClickListener {
    public final ItemDetailActivity activity;

    public ItemDetailLikeClickListener(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemDetailViewModel viewModel = this.activity.getViewModel();
        Item item = viewModel.getItem();
        // With no item loaded, the tap does nothing at all, not even the analytics event.
        if (item != null) {
            // The tap event is sent for every loaded item before the login check, so taps by
            // guests are counted too.
            viewModel.getGa4Tracker().trackEvent(new AnalyticsEvent.ItemTapEvent("click_item_detail_footer_like", "click", Collections.emptyList(), viewModel.getPageScreenParameters(), "商品詳細画面（通常・ディスプレイ）", "商品詳細"));
            // Bookmark parameters (user, seller, item, price, category, brand) are reported only
            // while the item is still on sale.
            if (!item.getSoldOut()) {
                ShopItemBookmarkParameters param = new ShopItemBookmarkParameters(viewModel.getUserRegistry().getUserId(), item.getSellerId(), item.getItemId(), item.getPrice(), item.getCategoryId(), item.getBrandId());
                viewModel.getRakumaRatTracker().onResult(param);
            }
            // Guests stop here once registration opens with ScreenType.Like, so the second tracker
            // and the toggle never run for them.
            if (!viewModel.getUserRegistry().isLoggedIn()) {
                viewModel.openRegistration(ScreenType.Like);
                return;
            }
            if (!item.getSoldOut()) {
                viewModel.getKarteTracker().trackLike(item);
            }
            // The toggle runs in viewModelScope, so it is cancelled if the view model is cleared,
            // and onClick returns without waiting for it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> ToggleLikeLambdaKt.toggleLike(viewModel, item, continuation));
        }
    }
}
