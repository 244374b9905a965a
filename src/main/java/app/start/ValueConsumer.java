/*
 * Passes the string delivered by a successful Play services task on to a SearchResultHandler.
 */
package app.start;

import com.google.android.gms.tasks.OnSuccessListener;

import jp.co.ixralia.fril.ui.start.MainActivity;

public final class ValueConsumer implements OnSuccessListener<String> {
    public final SearchResultHandler callback;

    public ValueConsumer(SearchResultHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String value) {
        MainActivity.Companion companion = MainActivity.companion;
        // The value is passed on unchanged, including null if the task succeeds with no result.
        this.callback.invoke(value);
    }
}
