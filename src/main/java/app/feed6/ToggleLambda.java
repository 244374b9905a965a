/*
 * Keeps a MyListItem, a toggle callback, a modifier, an enabled flag, a shape and a flag word, and
 * calls FeedSectionsKt.renderItem again with them and the Composer on every invoke.
 */
package app.feed6;

import mylist.model.MyListItem;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.ui.IconLabelPair;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final MyListItem settings;
    public final Function0 onToggle;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconLabelPair shape;
    public final int changedFlags;

    public ToggleLambda(MyListItem settings, Function0 onToggle, Modifier modifier, boolean enabled, IconLabelPair shape, int changedFlags) {
        this.settings = settings;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A null or non-Integer second argument throws here, before anything is rendered.
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 1 is forced on before updateChangedFlags runs; the enabled state is passed through exactly as it
        // was captured.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        boolean enabled = this.enabled;
        IconLabelPair shape = this.shape;
        // A literal 0 is the last int after the processed word. A stored 10 is forwarded as
        // updateChangedFlags(11).
        FeedSectionsKt.renderItem(this.settings, this.onToggle, this.modifier, enabled, shape, composer2, flags, 0);
        return Unit.INSTANCE;
    }
}
