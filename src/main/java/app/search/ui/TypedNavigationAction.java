/*
 * Sends one of two singleton events to the navigation callback depending on the captured id:
 * RankingEvent.ResetFilters or WidgetAction.DismissAction.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import jp.co.ixralia.fril.ui.search.RankingEvent;
import midalio.widget.WidgetAction;

public final class TypedNavigationAction implements Function0 {
    public final Function1 $onNavigate;
    public final int $id;

    public TypedNavigationAction(int id, Function1 function1) {
        this.$id = id;
        this.$onNavigate = function1;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            // Only id 0 selects ResetFilters.
            case 0:
                RankingEvent.ResetFilters event = RankingEvent.ResetFilters.INSTANCE;
                this.$onNavigate.invoke(event);
                return Unit.INSTANCE;
            // Every other id, for example 1 or -1, sends DismissAction instead.
            default:
                WidgetAction.DismissAction event2 = WidgetAction.DismissAction.INSTANCE;
                this.$onNavigate.invoke(event2);
                return Unit.INSTANCE;
        }
    }
}
