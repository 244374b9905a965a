/*
 * Packs two different actions into one Function0 chosen by kind. target is typed as Object because
 * its real type depends on that kind.
 */
package app.view.widgets;

import app.search.ui.SearchAction;

import jp.co.ixralia.fril.view.ItemDetailOrderView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// kind 0 runs the view's secondary action; any other kind sends NavigateUp to a Function1 target.
public final class ItemDetailOrderActionRunner implements Function0 {
    public final int kind;
    /**
     * Must be an ItemDetailOrderView when kind is 0 and a Function1 otherwise; a mismatch throws
     * ClassCastException only when invoke runs.
     */
    public final Object target;

    public ItemDetailOrderActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((ItemDetailOrderView) target).secondaryAction.invoke();
                return Unit.INSTANCE;
            default:
                SearchAction.NavigateUp navigateUp = SearchAction.NavigateUp.INSTANCE;
                ((Function1) target).invoke(navigateUp);
                return Unit.INSTANCE;
        }
    }
}
