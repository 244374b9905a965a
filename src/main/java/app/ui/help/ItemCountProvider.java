/*
 * Returns the number of TransactionTab entries as a boxed Integer on each call.
 */
package app.ui.help;

import kotlin.jvm.functions.Function0;

public final class ItemCountProvider
implements Function0 {
    @Override
    public final Object invoke() {
        return TransactionTab.getEntries().size();
    }
}
