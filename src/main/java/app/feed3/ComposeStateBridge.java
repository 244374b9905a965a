/*
 * Keeps the arguments of one FeedScreen call, including a SearchConditionPresenter, and replays
 * that call with the Composer given to invoke, returning Unit. Unlike the other bridges, the
 * callbacks come first and the presenter comes after the modifier.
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

// Re-invokes FeedUi.FeedScreen with the captured arguments when recomposed.
public final class ComposeStateBridge implements Function2 {
    public final Function0 onClick;
    public final Function1 onChange;
    public final Modifier modifier;
    public final SearchConditionPresenter state;
    public final IconLabelPair composer;
    public final int changedFlags;

    public ComposeStateBridge(Function0 onClick, Function1 onChange, Modifier modifier, SearchConditionPresenter state, IconLabelPair composer, int changedFlags) {
        this.onClick = onClick;
        this.onChange = onChange;
        this.modifier = modifier;
        this.state = state;
        this.composer = composer;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object obj1) {
        Composer composer = (Composer) composerArg;
        ((Integer) obj1).intValue();
        // Bit 0 is forced on before normalizing, so captured flags 0 reach FeedScreen as the
        // result for 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SearchConditionPresenter localState = state;
        IconLabelPair localComposer = this.composer;
        // The IconLabelPair field comes before the live Composer, and changed comes last.
        FeedUi.FeedScreen(onClick, onChange, modifier, localState, localComposer, composer, changed);
        return Unit.INSTANCE;
    }
}
