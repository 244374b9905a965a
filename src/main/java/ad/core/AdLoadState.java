/*
 * Pairs a dedicated lock object with a loadResult error that starts as null until set.
 */
package ad.core;

import ad.controller.MessageReporter;

public final class AdLoadState {
    public final Object lock;
    public AdError loadResult;
    public AdLoadState(MessageReporter adSettings) {
        this.lock = new Object();
        this.loadResult = null;
    }
}
