/*
 * Maps every integer to ItemKind.Item; a null argument fails on unboxing.
 */
package app.feed3;

import kotlin.jvm.functions.Function1;

public final class IndexToItemMapper implements Function1 {
    @Override
    public Object invoke(Object value) {
        ((Integer) value).intValue();
        return ItemKind.Item;
    }
}
