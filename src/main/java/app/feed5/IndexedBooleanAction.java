/*
 * Adapts a one-argument boolean callback to a three-argument handler by putting the stored index
 * and timeline item ahead of the flag it receives.
 */
package app.feed5;

import app.listing.Timeline;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class IndexedBooleanAction implements Function1<Boolean, Unit> {
    public final Function3<Integer, Timeline.Item, Boolean, Unit> $content;
    public final int $index;
    public final Timeline.Item $item;

    public IndexedBooleanAction(Function3<Integer, Timeline.Item, Boolean, Unit> function3, int i, Timeline.Item timelineCard) {
        $content = function3;
        $index = i;
        $item = timelineCard;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        // Throws NullPointerException if the argument is null.
        boolean booleanValue = obj.booleanValue();
        Function3<Integer, Timeline.Item, Boolean, Unit> function3 = $content;
        Integer valueOf = Integer.valueOf($index);
        // The flag is boxed again with Boolean.valueOf. For index 2 and true, the handler gets (2,
        // item, true).
        function3.invoke(valueOf, $item, Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
