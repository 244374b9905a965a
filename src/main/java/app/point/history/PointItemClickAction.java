/*
 * Click handler for one month row: it reads the PointMonth at index from items and passes its year
 * and month first to onFirst, then to the navigator.
 */
package app.point.history;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PointItemClickAction implements Function0 {
    public final int index;
    public final Function2 onFirst;
    public final PointHistoryNavigator onSecond;
    public final List items;

    public PointItemClickAction(Function2 function2, List list, int i, PointHistoryNavigator pointHistoryNavigator) {
        this.onFirst = function2;
        this.items = list;
        this.index = i;
        this.onSecond = pointHistoryNavigator;
    }

    @Override
    public final Object invoke() {
        List list = this.items;
        int i = this.index;
        // Both calls read the same element, and an index outside the list throws
        // IndexOutOfBoundsException. For year 2024 and month 11, onFirst gets (2024, 11) before
        // navigation to point_history/2024/11.
        this.onFirst.invoke(((PointMonth) list.get(i)).getYear(), ((PointMonth) list.get(i)).getMonth());
        this.onSecond.invoke(((PointMonth) list.get(i)).getYear(), ((PointMonth) list.get(i)).getMonth());
        return Unit.INSTANCE;
    }
}
