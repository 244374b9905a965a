/*
 * Function that reads the ChannelCallbacks tag through its companion and returns Unit, discarding
 * the tag value.
 */
package app.hilt.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReadTagAction implements Function0 {
    @Override
    public final Object invoke() {
        String h = ChannelCallbacks.Companion.getTAG();
        return Unit.INSTANCE;
    }
}
