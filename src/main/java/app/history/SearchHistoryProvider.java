package app.history;

import android.content.Context;

import java.io.File;

import androidx.datastore.DataStoreFile;

import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies the file of the search history data store, resolved only when invoked.
 */
public final class SearchHistoryProvider implements Function0<File> {
    public final Context context;

    public SearchHistoryProvider(Context context) {
        this.context = context;
    }

    @Override
    public File invoke() {
        return DataStoreFile.dataStoreFile(this.context, "search_history.pb");
    }
}
