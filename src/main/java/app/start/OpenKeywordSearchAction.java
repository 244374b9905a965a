/*
 * When invoked, opens the keyword search screen from MainActivity with a custom transition
 * animation, then returns Unit.
 */
package app.start;

import jp.co.ixralia.fril.ui.search.KeywordSearchActivity;
import jp.co.ixralia.fril.ui.start.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenKeywordSearchAction implements Function0 {
    public final MainActivity activity;

    public OpenKeywordSearchAction(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public final Object invoke() {
        // Reading requestCode does not affect the launch. The screen is started with startActivity
        // rather than a for-result start, so no result comes back.
        int i = KeywordSearchActivity.requestCode;
        MainActivity owner = this.activity;
        owner.startActivity(KeywordSearchActivity.Navigator.createIntent(owner));
        // Called right after startActivity so that the two given animation resources replace the
        // default transition.
        owner.overridePendingTransition(2130771996, 2130771997);
        return Unit.INSTANCE;
    }
}
