package app.webview.di;

import android.content.Intent;

import app.itemdetail.ItemId;

import jp.co.ixralia.fril.ui.webview.TransactionActivity;

import kotlin.jvm.functions.Function0;

/**
 * Reads the "item_id" extra on each call. A missing extra yields an ItemId of 0 rather than null.
 */
public final class ItemIdExtraProvider implements Function0 {

    public final TransactionActivity activity;

    public ItemIdExtraProvider(TransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Intent intent = activity.getIntent();
        Object extra = intent.getSerializableExtra("item_id");
        // A present extra must be an ItemId, or the cast throws ClassCastException.
        long rawId = extra != null ? ((ItemId) extra).value : 0L;
        return new ItemId(rawId);
    }
}
