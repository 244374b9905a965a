/*
 * Redraws a banner by calling Sd0.a with the title, action callback, message and icon captured at
 * construction. The Compose runtime calls invoke with the current composer as the first argument
 * and does not read the second. Before each call, the captured changed value gets its low bit set
 * and goes through updateChangedFlags, while the stored field stays as it was.
 */
package app.ui;

import com.google.android.gms.internal.ads.Sd0;

import graphics.IconSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BannerLambda implements Function2 {
    public final String title;
    public final Function0 onAction;
    public final String message;
    public final IconSpec icon;
    public final int changed;

    public BannerLambda(
            String title, Function0 onAction, String message,
            IconSpec icon, int changed
    ) {
        this.title = title;
        this.onAction = onAction;
        this.message = message;
        this.icon = icon;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Sd0.a(
                this.title, this.onAction, this.message, this.icon,
                composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
        );
        return Unit.INSTANCE;
    }
}
