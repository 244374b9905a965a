package app.itemdetail.action;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import analytics.ClickEventC;
import analytics.ShopItemBookmarkParameters;

import app.auth2.ScreenType;

import coroutines.CoroutineLauncher;

import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity;
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailViewModel;
import jp.co.ixralia.fril.ui.itemdetail.ToggleLikeLambda;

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
        if (item != null) {
            // The footer click is sent for every user, logged in or not, before any other check.
            viewModel.ga4Tracker.send(new ClickEventC("click_item_detail_footer_like", "click", null, viewModel.getPageScreenParameters2(), "商品詳細画面（通常・ディスプレイ）", "商品詳細", 4));
            // The bookmark event is tracked only for items not sold out, and before the login
            // check, so logged-out taps are counted too.
            if (!item.soldOut) {
                long itemId = item.itemId;
                long priceValue = item.priceValue;
                ShopItemBookmarkParameters param = new ShopItemBookmarkParameters(viewModel.userRegistry.getUserId(), item.likeCount, itemId, priceValue, item.sellerId, item.statusCode);
                viewModel.eventTracker.track(param);
            }
            // A logged-out user gets a registration prompt for the Like screen and the like is not
            // toggled.
            if (!viewModel.userRegistry.isLoggedIn()) {
                ItemDetailViewModel.ItemDetailEvent.Registration event = new ItemDetailViewModel.ItemDetailEvent.Registration(ScreenType.Like);
                viewModel.events.tryEmit(event);
                return;
            }
            // The like tracker sees only unsold items and only logged-in users.
            if (!item.soldOut) {
                viewModel.karteTracker.trackLike(item.itemId);
            }
            // The toggle runs in the view model scope, so it is cancelled when the view model is
            // cleared.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ToggleLikeLambda(viewModel, item, null), 3);
        }
    }
}
