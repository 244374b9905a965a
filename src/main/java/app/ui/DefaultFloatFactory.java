/*
 * Supplies a new PagerController on each call, built from the fixed value 4 and the two captured
 * flags.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultFloatFactory implements Function0 {
    public final boolean firstFlag;
    public final boolean secondFlag;

    public DefaultFloatFactory(boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public Object invoke() {
        // Every call allocates a fresh controller, so callers that need one shared instance must
        // keep the first result.
        return new PagerController(4, firstFlag, secondFlag);
    }
}
