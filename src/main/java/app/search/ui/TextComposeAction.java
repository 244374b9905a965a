/*
 * Function2 that re-enters PointsViewsKt.TitleAndSubtitle with the captured title, subtitle and
 * modifier, using the first invoke argument as the Composer.
 */
package app.search.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposeAction implements Function2 {
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final int changedFlags;

    public TextComposeAction(String title, String subtitle, Modifier modifier, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // The lowest bit is set on changedFlags and updateChangedFlags adjusts it for this call;
        // the trailing 0 is the same every time.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PointsViewsKt.TitleAndSubtitle(title, subtitle, modifier, (Composer) p0, flags, 0);
        return Unit.INSTANCE;
    }
}
