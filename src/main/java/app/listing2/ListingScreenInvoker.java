/*
 * Captures the full argument list of one ListingItemEditScreen call and makes that call again on
 * each invoke with a Composer and an Integer. The list holds the form state, seven one-argument
 * callbacks, a content function, an enabled flag, a modifier and two flag words. The Integer is
 * only type- and null-checked. Both flag words are recomputed from the stored final fields on
 * every invoke, and the fields themselves never change.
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

public final class ListingScreenInvoker implements Function2 {
    public final ListingFormState state;
    public final Function1 onAction;
    public final Function1 onChange;
    public final Function1 onClick;
    public final Function1 onDismiss;
    public final Function1 onSubmit;
    public final Function1 onSelect;
    public final Function1 onClear;
    public final Function2 content;
    public final boolean enabled;
    public final Modifier modifier;
    /**
     * Both flag words are kept as given and passed through updateChangedFlags on every invoke.
     */
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * The order mirrors ListingItemEditScreen's parameters, and the composer is inserted before
     * the two flag words.
     */
    public ListingScreenInvoker(ListingFormState state, Function1 onAction, Function1 onChange, Function1 onClick, Function1 onDismiss, Function1 onSubmit, Function1 onSelect, Function1 onClear, Function2 content, boolean enabled, Modifier modifier, int changedFlags, int changedFlags2) {
        this.state = state;
        this.onAction = onAction;
        this.onChange = onChange;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
        this.onSelect = onSelect;
        this.onClear = onClear;
        this.content = content;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The lowest bit is always set on the first flag word before updateChangedFlags; the second word goes
        // through updateChangedFlags unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Example: with changedFlags 6 and changedFlags2 6, updateChangedFlags is called with 7
        // and then with 6.
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        boolean enabled = this.enabled;
        Modifier modifier = this.modifier;
        // The seven callbacks and the content function are passed through as stored, and none is
        // called here.
        ListingItemFormKt.ListingItemEditScreen(this.state, this.onAction, this.onChange, this.onClick, this.onDismiss, this.onSubmit, this.onSelect, this.onClear, this.content, enabled, modifier, composer, updatedFlags, updatedFlags2);
        return Unit.INSTANCE;
    }
}
