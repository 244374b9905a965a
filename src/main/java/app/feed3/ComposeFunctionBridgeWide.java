/*
 * Replays one SavedSearchContent call from captured arguments. invoke receives the live Composer,
 * rebuilds two changed-flag words and passes them along with every stored value, then returns
 * Unit. Two flag words travel together, as Compose does when a function has too many parameters
 * for one word, and they must stay in this order.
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

// Re-invokes SavedSearchScreens.SavedSearchContent with the captured arguments when recomposed.
public final class ComposeFunctionBridgeWide implements Function2 {
    public final FeedState state;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Function2 content;
    public final Function1 onChange;
    public final Function2 contentAlt;
    public final Function3 slotA;
    public final Function3 slotB;
    public final Modifier modifier;
    public final IconLabelPair composer;
    public final int changedFlags;
    /**
     * Second changed-flags word, which is passed on without the forced bit.
     */
    public final int changedFlagsAlt;

    public ComposeFunctionBridgeWide(FeedState state, Function0 onClick, Function0 onLongClick, Function0 onDismiss, Function2 content, Function1 onChange, Function2 contentAlt, Function3 slotA, Function3 slotB, Modifier modifier, IconLabelPair composer, int changedFlags, int changedFlagsAlt) {
        this.state = state;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.content = content;
        this.onChange = onChange;
        this.contentAlt = contentAlt;
        this.slotA = slotA;
        this.slotB = slotB;
        this.modifier = modifier;
        this.composer = composer;
        this.changedFlags = changedFlags;
        this.changedFlagsAlt = changedFlagsAlt;
    }

    @Override
    public Object invoke(Object composerArg, Object obj1) {
        Composer composer = (Composer) composerArg;
        ((Integer) obj1).intValue();
        // Only the first word gets bit 0 set, because Compose reads the force marker from the
        // first word alone. Captured 2 becomes 3, while changedFlagsAlt is only normalized.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(changedFlagsAlt);
        Modifier localModifier = modifier;
        IconLabelPair localComposer = this.composer;
        // The live Composer comes after the IconLabelPair field and before both flag words, in
        // exactly that order.
        SavedSearchScreens.SavedSearchContent(state, onClick, onLongClick, onDismiss,
                content, onChange, contentAlt, slotA, slotB,
                localModifier, localComposer, composer, changed, changed2);
        return Unit.INSTANCE;
    }
}
