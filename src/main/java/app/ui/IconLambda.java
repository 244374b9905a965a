/*
 * Restarts ToggleSectionKt.ToggleSection with the captured enabled flag, modifier, content lambda
 * and a second composable lambda.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IconLambda implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final Function2 content;
    /**
     * Stored as ComposableLambda and cast to Function2 at the call. The cast works because
     * ComposableLambda implements Function2 among its arities.
     */
    public final ComposableLambda tint;
    public final int changed;
    public final int changedFlags;

    public IconLambda(
            boolean enabled, Modifier modifier,
            Function2 content,
            ComposableLambda tint, int changed, int changedFlags
    ) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
        this.tint = tint;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedFlags is passed raw, while changed is forced and adjusted. The composer comes
        // from the first invoke argument.
        ToggleSectionKt.ToggleSection(
                this.enabled, this.modifier, this.content, (Function2) this.tint,
                composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags
        );
        return Unit.INSTANCE;
    }
}
