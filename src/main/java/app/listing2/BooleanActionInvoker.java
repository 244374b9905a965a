/*
 * Holds the arguments for one ThumbnailButton call and makes that call again each time it is
 * invoked with a Composer and an Integer, returning Unit. The Integer is only type- and
 * null-checked, never read.
 */
package app.listing2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanActionInvoker implements Function2 {
    public final Function0 action;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The flags come first here, not near the end as in the ThumbnailButton call, so callers must
     * pass them before the modifier.
     */
    public BooleanActionInvoker(int changedFlags, Modifier modifier, Function0 action, boolean enabled) {
        this.action = action;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer first argument throws ClassCastException, and a null or non-Integer
        // second argument fails on the next line.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the lowest bit of the captured flags before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        boolean enabled = this.enabled;
        // The last argument is always 0. Example: a captured changedFlags of 4 reaches
        // ThumbnailButton as updateChangedFlags(5).
        ListingImagesKt.ThumbnailButton(this.action, enabled, this.modifier, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
