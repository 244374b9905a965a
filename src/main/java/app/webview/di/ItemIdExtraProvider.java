package app.webview.di;

import android.content.Intent;

import app.itemdetail.ItemId;

import jp.co.ixralia.fril.ui.webview.TransactionActivity;

import kotlin.jvm.functions.Function0;

/**
 * Reads the "item_id" extra on each call; null when the intent does not carry it.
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
        // A present extra must be an ItemId, or the cast throws ClassCastException. A missing
        // extra gives null, which the activity reads as an ItemId of 0.
        return (ItemId) extra;
    }
}
