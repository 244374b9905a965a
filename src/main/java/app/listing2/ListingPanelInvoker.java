/*
 * Keeps every argument of one ItemEditForm call and makes that call again each time it is invoked
 * with a Composer and an Integer. Those arguments are the form state, five one-argument callbacks,
 * a two-argument content function, a modifier and a flag word. The Integer is checked and ignored,
 * and Unit is always returned.
 */
package app.listing2;

import androidx.compose.ui.Modifier;

import app.sell.listing.ListingFormState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import jp.co.ixralia.fril.ui.listing.ListingItemFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListingPanelInvoker implements Function2 {
    public final ListingFormState state;
    public final Function1 onAction;
    public final Function1 onChange;
    public final Function1 onClick;
    public final Function1 onDismiss;
    public final Function1 onSubmit;
    public final Function2 content;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * Parameters arrive in the same order ItemEditForm takes them, and the composer is later
     * inserted just before the flags.
     */
    public ListingPanelInvoker(ListingFormState state, Function1 onAction, Function1 onChange, Function1 onClick, Function1 onDismiss, Function1 onSubmit, Function2 content, Modifier modifier, int changedFlags) {
        this.state = state;
        this.onAction = onAction;
        this.onChange = onChange;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer composer argument fails here with ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the lowest bit of the captured flags before updateChangedFlags, on every invoke.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function2 content = this.content;
        Modifier modifier = this.modifier;
        // Example: a captured flag word of 8 reaches ItemEditForm as updateChangedFlags(9). The
        // callbacks are passed as stored, not invoked here.
        ListingItemFormKt.ItemEditForm(this.state, this.onAction, this.onChange, this.onClick, this.onDismiss, this.onSubmit, content, modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
