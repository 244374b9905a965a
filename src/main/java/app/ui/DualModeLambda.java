/*
 * Restart lambda that serves two composables. The Function0 constructor sets kind 0 and redraws a
 * dialog title with a close button; the SectionState constructor sets kind 1 and redraws a
 * section. invoke switches on kind and casts payload and content back to the types that
 * constructor accepted, so each constructor must stay paired with its kind.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import section.SectionKt;
import section.SectionState;

public final class DualModeLambda implements Function2 {
    // 0: dialog title with close button, otherwise: section content
    public final int kind;
    /**
     * Holds the close callback for kind 0 and the SectionState for kind 1.
     */
    public final Object payload;
    public final Modifier modifier;
    /**
     * Typed as kotlin.Function so it can hold either the ComposableLambda of kind 0 or the
     * Function1 of kind 1.
     */
    public final Function content;
    public final int changed;

    public DualModeLambda(
            Function0 payload, Modifier modifier, ComposableLambda content, int changed
    ) {
        this.kind = 0;
        this.payload = payload;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0: {
                DialogComponentsKt.TitleWithCloseButton(
                        (Function0) this.payload, this.modifier,
                        (ComposableLambda) this.content, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
                );
                return Unit.INSTANCE;
            }
            // Any kind other than 0 ends up here; the constructors only ever set 1.
            default: {
                // The argument order differs from kind 0: state and content come before the
                // modifier.
                SectionKt.Section(
                        (SectionState) this.payload, (Function1) this.content,
                        this.modifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
                );
                return Unit.INSTANCE;
            }
        }
    }

    public DualModeLambda(
            SectionState payload, Function1 content, Modifier modifier, int changed
    ) {
        this.kind = 1;
        this.payload = payload;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }
}
