/*
 * Captures every argument of one ConditionCard call so that the whole call can be replayed as a
 * Function2. That Function2 takes a Composer and an Int that is only unboxed. Each replay passes
 * the same captured values, so the state and callbacks the card sees change only when a new bridge
 * is built.
 */
package app.feed3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.IconLabelPair;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Re-invokes SavedSearchScreens.ConditionCard with the captured arguments when recomposed.
public final class ComposeBooleanBridge implements Function2 {
    public final FeedState state;
    public final Function0 onClick;
    public final Function2 content;
    public final Function1 onChange;
    public final Function2 onEdit;
    public final Function3 slotA;
    public final Function3 slotB;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconLabelPair composer;
    public final int changedFlags;

    public ComposeBooleanBridge(FeedState state, Function0 onClick, Function2 content, Function1 onChange, Function2 onEdit, Function3 slotA, Function3 slotB, Modifier modifier, boolean enabled, IconLabelPair composer, int changedFlags) {
        this.state = state;
        this.onClick = onClick;
        this.content = content;
        this.onChange = onChange;
        this.onEdit = onEdit;
        this.slotA = slotA;
        this.slotB = slotB;
        this.modifier = modifier;
        this.enabled = enabled;
        this.composer = composer;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object obj1) {
        Composer composer = (Composer) composerArg;
        ((Integer) obj1).intValue();
        // Setting bit 0 marks the call as forced in Compose's changed-flags scheme before
        // updateChangedFlags adjusts the other bits; for example, captured flags 6 become 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        boolean localEnabled = this.enabled;
        IconLabelPair localComposer = this.composer;
        // The captured IconLabelPair named composer goes in the slot before the live Composer
        // received by invoke. The Boolean enabled sits just before it, matching ConditionCard's
        // parameter order.
        SavedSearchScreens.ConditionCard(state, onClick, content, onChange, onEdit,
                slotA, slotB, modifier, localEnabled, localComposer, composer, changed);
        return Unit.INSTANCE;
    }
}
