/*
 * Acts as the restart callback for SearchBar. It keeps every argument of one SearchBar call, and
 * when Compose invokes it with a Composer and an Integer it replays that call with the same
 * values. The Integer is only cast, never used, so the stored change flags decide how the rerun
 * treats its inputs.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import G1.K_2;

import k0.n_2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentUpdateLambda implements Function2<Object, Object, Object> {
    public final K_2 config;
    public final Function1 onValueChange;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Modifier modifier;
    public final n_2 style;
    public final boolean enabled;
    /**
     * Change bits captured from the first call; each restart reuses them rather than recomputing.
     */
    public final int changed;

    public ContentUpdateLambda(K_2 composeState, Function1 function1, Function0 function0, Function0 function02, Modifier modifier, n_2 colorScheme, boolean z, int i) {
        this.config = composeState;
        this.onValueChange = function1;
        this.onDismiss = function0;
        this.onConfirm = function02;
        this.modifier = modifier;
        this.style = colorScheme;
        this.enabled = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // ORing in 1 sets the lowest bit, which tells Compose to run SearchBar even when its
        // inputs compare equal.
        SearchBarKt.SearchBar(this.config, this.onValueChange, this.onDismiss, this.onConfirm, this.modifier, this.style, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
