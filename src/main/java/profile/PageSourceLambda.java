/*
 * Serves two suppliers from one class, chosen by kind. Kind 0 returns the current page of a
 * PagerState payload, boxed. Any other kind wraps a Collection payload in a new ItemConditionState
 * with false. A payload of the wrong type for its kind throws ClassCastException on invoke.
 */
package profile;

import java.util.Collection;

import app.search2.ItemConditionState;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.pager.PagerState;

public final class PageSourceLambda implements Function0 {
    public final int kind;
    public final Object payload;

    public PageSourceLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((PagerState) payload).getCurrentPage();
            default:
                return new ItemConditionState((Collection) payload, false);
        }
    }
}
