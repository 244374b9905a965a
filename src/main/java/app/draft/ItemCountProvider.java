/*
 * Each time it is invoked, it returns the current number of DraftType entries, boxed as an
 * Integer.
 */
package app.draft;

import kotlin.jvm.functions.Function0;

public final class ItemCountProvider implements Function0 {
    public ItemCountProvider() {
    }

    @Override
    public Object invoke() {
        return DraftType.getEntries().size();
    }
}
