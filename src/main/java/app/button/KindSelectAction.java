/*
 * Turns the captured ItemCodeType into a guide action and passes it to the selection callback when
 * run.
 */
package app.button;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KindSelectAction implements Function0 {
    public final Function1 $onSelect;
    public final ItemCodeType $kind;

    public KindSelectAction(Function1 function1, ItemCodeType itemCodeType) {
        this.$onSelect = function1;
        this.$kind = itemCodeType;
    }

    @Override
    public final Object invoke() {
        ListingGuideAction listingGuideAction;
        // Barcode yields GuideOpenAction and Kataban yields GuideBackAction; any other constant
        // throws NoWhenBranchMatchedException, and a null $kind throws NullPointerException at the
        // switch, so a new ItemCodeType needs its own case here.
        switch (this.$kind) {
            case Barcode:
                listingGuideAction = ListingGuideAction.GuideOpenAction.INSTANCE;
                break;
            case Kataban:
                listingGuideAction = ListingGuideAction.GuideBackAction.INSTANCE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.$onSelect.invoke(listingGuideAction);
        return Unit.INSTANCE;
    }
}
