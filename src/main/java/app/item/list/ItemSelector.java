/*
 * Maps any Integer index to the same RemoteProxy.Item value. A null or non-Integer argument
 * throws.
 */
package app.item.list;

import kotlin.jvm.functions.Function1;

public final class ItemSelector implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object index) {
        ((Integer) index).intValue();
        return RemoteProxy.Item;
    }
}
