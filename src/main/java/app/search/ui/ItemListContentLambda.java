/*
 * Restart lambda that re-invokes RelatedKeywordsKt.RelatedKeywords with the captured list, content
 * lambda, threshold callback and modifier, letting Compose recompose that keyword list
 * independently of its parent.
 */
package app.search.ui;

import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemListContentLambda implements Function2 {
    public final Function2 $content;
    public final Function0 $onReachThreshold;
    public final Modifier $modifier;
    public final int $$changed;
    /**
     * The list given to RelatedKeywords as its first argument; it is held by reference, so the
     * same list object is used on every restart.
     */
    public final List $selectedIds;

    public ItemListContentLambda(List selectedIds, Function2 content, Function0 onReachThreshold, Modifier modifier, int changed) {
        this.$selectedIds = selectedIds;
        this.$content = content;
        this.$onReachThreshold = onReachThreshold;
        this.$modifier = modifier;
        this.$$changed = changed;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Number) p1).intValue();
        // OR-ing 1 marks the call as forced so RelatedKeywords runs rather than skipping;
        // updateChangedFlags prepares the remaining bits for the restarted call.
        int $force = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        RelatedKeywordsKt.RelatedKeywords(this.$selectedIds, this.$content, this.$onReachThreshold, this.$modifier, $composer, $force);
        return Unit.INSTANCE;
    }
}
