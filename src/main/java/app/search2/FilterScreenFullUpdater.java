/*
 * Holds every argument of DetailSearchScreenKtKt.DetailSearchContent, namely a SearchFilterState,
 * sixteen callbacks taking one, two or no arguments, and a modifier, and replays them whenever it
 * is invoked with a Composer. The Int second argument is unboxed and ignored. The change flags are
 * kept as two masks, changed and changed1, and both are normalized with updateChangedFlags on
 * every call.
 */
package app.search2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterScreenFullUpdater implements Function2 {
    public final SearchFilterState state;
    public final Function1 firstCallback;
    public final Function2 secondCallback;
    public final Function0 thirdCallback;
    public final Function0 fourthCallback;
    public final Function1 fifthCallback;
    public final Function0 sixthCallback;
    public final Function0 seventhCallback;
    public final Function1 eighthCallback;
    public final Function1 ninthCallback;
    public final Function1 tenthCallback;
    public final Function2 eleventhCallback;
    public final Function1 twelfthCallback;
    public final Function1 thirteenthCallback;
    public final Function1 fourteenthCallback;
    public final Function1 fifteenthCallback;
    public final Function1 sixteenthCallback;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;

    /**
     * Callbacks are stored and forwarded strictly by position. Ten of them are Function1, four are
     * Function0 and two are Function2, so a swapped pair of the same arity still compiles but
     * wires the wrong handler. New arguments must follow DetailSearchContent's parameter order.
     */
    public FilterScreenFullUpdater(SearchFilterState state, Function1 firstCallback, Function2 secondCallback, Function0 thirdCallback, Function0 fourthCallback, Function1 fifthCallback, Function0 sixthCallback, Function0 seventhCallback,
            Function1 eighthCallback, Function1 ninthCallback, Function1 tenthCallback, Function2 eleventhCallback, Function1 twelfthCallback, Function1 thirteenthCallback, Function1 fourteenthCallback, Function1 fifteenthCallback,
            Function1 sixteenthCallback, Modifier modifier, int changed, int changed1) {
        this.state = state;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
        this.seventhCallback = seventhCallback;
        this.eighthCallback = eighthCallback;
        this.ninthCallback = ninthCallback;
        this.tenthCallback = tenthCallback;
        this.eleventhCallback = eleventhCallback;
        this.twelfthCallback = twelfthCallback;
        this.thirteenthCallback = thirteenthCallback;
        this.fourteenthCallback = fourteenthCallback;
        this.fifteenthCallback = fifteenthCallback;
        this.sixteenthCallback = sixteenthCallback;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Only changed gets bit 0 set, while changed1 is normalized as stored. For example, a
        // stored changed of 8 and changed1 of 2 become updateChangedFlags(9) and
        // updateChangedFlags(2).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Function1 sixteenthCallback = this.sixteenthCallback;
        Modifier modifier = this.modifier;
        // DetailSearchContent receives no default mask here, only the two normalized change masks
        // after the Composer.
        DetailSearchScreenKtKt.DetailSearchContent(this.state, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.sixthCallback, this.seventhCallback, this.eighthCallback, this.ninthCallback, this.tenthCallback, this.eleventhCallback, this.twelfthCallback, this.thirteenthCallback, this.fourteenthCallback, this.fifteenthCallback, sixteenthCallback, modifier, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
