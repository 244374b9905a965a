/*
 * Adapts a one-argument Boolean callback into a two-argument call that also passes a fixed
 * MyListItem, then returns Unit.
 */
package app.item.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mylist.model.MyListItem;

public final class BooleanEventLambda implements Function1 {
    public final Function2 onCheckedChange;
    public final MyListItem item;

    public BooleanEventLambda(Function2 onCheckedChange, MyListItem item) {
        this.onCheckedChange = onCheckedChange;
        this.item = item;
    }

    /**
     * The argument must be a Boolean. A null or any other type throws before onCheckedChange runs.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Boolean checked = (Boolean) value;
        checked.booleanValue();
        this.onCheckedChange.invoke(this.item, checked);
        return Unit.INSTANCE;
    }
}
