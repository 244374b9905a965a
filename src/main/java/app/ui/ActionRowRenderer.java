package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.PaddingValues;
import material.ContentPadding;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Captures every AlertActionButton argument, including padding values and content lambda, so the
 * button can be recomposed identically.
 */
public final class ActionRowRenderer implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final ContentPadding settings;
    public final AlertSize items;
    public final PaddingValues state;
    public final ComposableLambda shape;
    public final int changedFlags;
    public final int extraFlags;

    public ActionRowRenderer(Function0 onClick, Modifier modifier, boolean enabled, ContentPadding settings, AlertSize items, PaddingValues state, ComposableLambda shape, int changedFlags, int extraFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.settings = settings;
        this.items = items;
        this.state = state;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 1 forces the replayed call; extraFlags are passed as they were captured, without the
        // update applied to the first word.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ComposableLambda shape = this.shape;
        int extraFlags = this.extraFlags;
        AlertComposables.AlertActionButton(this.onClick, this.modifier, this.enabled, this.settings, this.items, this.state, shape, (Composer) composerArg, updatedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
