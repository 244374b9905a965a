package app.history;

import app.component.BaseApplication;

import storage.AssetReader;

import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies the raw bytes of the bundled search history asset, read only when invoked.
 */
public final class SearchHistoryProvider implements Function0 {
    public final BaseApplication context;

    public SearchHistoryProvider(BaseApplication context) {
        this.context = context;
    }

    @Override
    public Object invoke() {
        return AssetReader.readAsset(this.context, "search_history.pb");
    }
}
