/*
 * Captures every argument of one SignUpScreenKtKt.SignUpScreen call (fourteen callbacks plus
 * state, modifier, enabled flag and three int masks) so Compose can repeat that exact call. invoke
 * receives a Composer, derives fresh masks from the stored ones, and forwards everything else in
 * the order it was captured.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvokerC implements Function2 {
    public final Function0 onClickA;
    public final RegistrationFormState state;
    public final Function1 onChangeA;
    public final Function1 onChangeB;
    public final Function1 onChangeC;
    public final Function1 onChangeD;
    public final Function1 onChangeE;
    public final Function1 onChangeF;
    public final Function1 onChangeG;
    public final Function1 onChangeH;
    public final Function1 onChangeI;
    public final Function1 onChangeJ;
    public final Function0 onClickB;
    public final Function0 onClickC;
    public final Function0 onClickD;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Changed mask for the call; bit 0 is set on it before reuse in invoke.
     */
    public final int changedFlags;
    /**
     * Second changed mask; unlike the first, it gets no forced bit in invoke and is only
     * normalized.
     */
    public final int extraFlags;
    /**
     * Defaults mask, forwarded as stored; a set bit lets the matching parameter take its default
     * value.
     */
    public final int defaults;

    /**
     * Arguments are stored in the same order SignUpScreen takes them, with the Composer left out
     * and supplied later by invoke.
     */
    public ComposableInvokerC(
            Function0 function0,
            RegistrationFormState registrationFormState,
            Function1 function1, Function1 function12, Function1 function13,
            Function1 function14, Function1 function15, Function1 function16,
            Function1 function17, Function1 function18, Function1 function19,
            Function1 function110, Function0 function02, Function0 function03,
            Function0 function04, Modifier modifier, boolean enabled,
            int changedFlags, int extraFlags, int defaults) {
        this.onClickA = function0;
        this.state = registrationFormState;
        this.onChangeA = function1;
        this.onChangeB = function12;
        this.onChangeC = function13;
        this.onChangeD = function14;
        this.onChangeE = function15;
        this.onChangeF = function16;
        this.onChangeG = function17;
        this.onChangeH = function18;
        this.onChangeI = function19;
        this.onChangeJ = function110;
        this.onClickB = function02;
        this.onClickC = function03;
        this.onClickD = function04;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composerB = (androidx.compose.runtime.Composer) composer;
        ((Number) flags).intValue();
        // Only the first mask gets bit 0 set. Both masks go through updateChangedFlags, while
        // defaults is passed exactly as stored.
        int changedBoth = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int extrasBoth = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(extraFlags);
        // The argument order must match SignUpScreen's parameter list exactly. Many adjacent
        // parameters share the Function1 type, so a swap would still compile but would wire a
        // callback to the wrong field.
        SignUpScreenKtKt.SignUpScreen(
                this.onClickA,
                state,
                onChangeA,
                onChangeB,
                onChangeC,
                onChangeD,
                onChangeE,
                onChangeF,
                onChangeG,
                onChangeH,
                onChangeI,
                onChangeJ,
                onClickB,
                onClickC,
                onClickD,
                modifier,
                enabled,
                composerB,
                changedBoth,
                extrasBoth,
                defaults);
        return Unit.INSTANCE;
    }
}
