/*
 * Maps any Integer to EnterToolCall.Item, ignoring its value; a non-Integer argument fails the
 * cast.
 */
package app.search.ui;

import kotlin.jvm.functions.Function1;

public final class ItemTypeMapper implements Function1 {
    @Override
    public Object invoke(Object o) {
        ((Integer) o).intValue();
        return EnterToolCall.Item;
    }
}
