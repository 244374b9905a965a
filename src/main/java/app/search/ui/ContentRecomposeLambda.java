/*
 * Restart lambda for ProductListComposablesKt.AdWebView: it stores the image banner, click
 * callback, readiness flag and changed mask so Compose can re-run that ad view on its own when its
 * scope is invalidated.
 */
package app.search.ui;

import app.itemdetail.SearchResult;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposeLambda implements Function2 {
    public final SearchResult.ImageBanner $adData;
    public final Function0 $onClick;
    public final int $$changed;
    public final boolean $isReady;

    public ContentRecomposeLambda(SearchResult.ImageBanner adData, Function0 onClick, boolean isReady, int changed) {
        this.$adData = adData;
        this.$onClick = onClick;
        this.$isReady = isReady;
        this.$$changed = changed;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Number) p1).intValue();
        // Setting bit 0 forces AdWebView to execute rather than skip on restart; the rest of the
        // captured mask goes through updateChangedFlags first.
        int $force = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ProductListComposablesKt.AdWebView(this.$adData, this.$onClick, this.$isReady, $composer, $force);
        return Unit.INSTANCE;
    }
}
