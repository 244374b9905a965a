/*
 * Throws IllegalStateException whenever it is invoked, so it never yields a value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MissingAlphaThrower implements Function0 {
    @Override
    public Object invoke() {
        throw new IllegalStateException("No placeholder alpha provided");
    }
}
