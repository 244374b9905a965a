package app.feed5;

import app.listing.Timeline;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Forwards a Boolean argument to the callback, together with the captured index and card.
 */
public final class IndexedBooleanAction implements Function1 {
    public final Function3<Integer, Timeline.TimelineCard, Boolean, Unit> $content;
    public final int $index;
    public final Timeline.TimelineCard $item;

    public IndexedBooleanAction(Function3 function3, int i, Timeline.TimelineCard timelineCard) {
        $content = function3;
        $index = i;
        $item = timelineCard;
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException if the argument is not a Boolean, and NullPointerException if
        // it is null.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Function3<Integer, Timeline.TimelineCard, Boolean, Unit> function3 = $content;
        Integer valueOf = Integer.valueOf($index);
        function3.invoke(valueOf, $item, Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
