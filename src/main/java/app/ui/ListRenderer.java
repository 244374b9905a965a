/*
 * Replays a PagerTabsKt.TitledPagerTabRow call with a captured item list, pager state, modifier,
 * spacing, key list and per-item content each time it is invoked with a Composer.
 */
package app.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListRenderer implements Function2 {
    public final List items;
    public final PagerState state;
    public final Modifier modifier;
    public final long spacing;
    public final List keys;
    public final Function1 itemContent;
    public final int changed;

    public ListRenderer(List items, PagerState state, Modifier modifier, long spacing, List keys, Function1 itemContent, int changed) {
        this.items = items;
        this.state = state;
        this.modifier = modifier;
        this.spacing = spacing;
        this.keys = keys;
        this.itemContent = itemContent;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Both lists are forwarded by reference, so each invocation passes their current contents.
        // The mask gets bit 0 set, and a literal 0 follows it.
        PagerTabsKt.TitledPagerTabRow(items, state, modifier, spacing, keys, itemContent, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
        return Unit.INSTANCE;
    }
}
