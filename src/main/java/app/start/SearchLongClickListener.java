/*
 * Long-click handler that opens keyword search from MainActivity, with the same intent and the
 * same animations as OpenKeywordSearchAction.
 */
package app.start;

import android.view.View;

import jp.co.ixralia.fril.ui.search.KeywordSearchActivity;
import jp.co.ixralia.fril.ui.start.MainActivity;

public final class SearchLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public SearchLongClickListener(MainActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final boolean onLongClick(View it) {
        MainActivity.Companion companion = MainActivity.companion;
        int i = KeywordSearchActivity.requestCode;
        MainActivity owner = activity;
        owner.startActivity(KeywordSearchActivity.Navigator.createIntent(owner));
        owner.overridePendingTransition(2130771996, 2130771997);
        // Returning true marks the long press as handled, so no ordinary click follows it.
        return true;
    }
}
