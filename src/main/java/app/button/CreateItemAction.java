/*
 * Builds a ListingGuide action from a captured answer string, list index and ListingGuideType, and
 * hands it to the create callback each time it runs.
 */
package app.button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CreateItemAction implements Function0 {
    public final Function1 $onCreate;
    public final String $answer;
    public final int $index;
    public final ListingGuideType $sortType;

    public CreateItemAction(Function1 function1, String str, int i, ListingGuideType listingGuideType) {
        this.$onCreate = function1;
        this.$answer = str;
        this.$index = i;
        this.$sortType = listingGuideType;
    }

    /**
     * For example an $index of 0 is sent as 1, and 4 as 5; Integer.MAX_VALUE would wrap to a
     * negative number.
     */
    @Override
    public final Object invoke() {
        // The action carries a one-based position.
        this.$onCreate.invoke(new ListingGuideAction.ListingGuide(this.$answer, this.$index + 1, this.$sortType));
        return Unit.INSTANCE;
    }
}
