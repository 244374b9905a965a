/*
 * Replays one of two composables chosen by an int kind. Kind 0 shows the payload as text through
 * DisplayText, and any other kind treats the payload as a SearchConditionState for
 * PriceRangeSection.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import app.search2.SearchComposablesKt;
import app.search2.SearchConditionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KindedContentWrapper implements Function2 {
    public final int kind;

    public final Object payload;

    public final Modifier modifier;

    public final int changedFlags;

    /**
     * The parameter order differs from the field order: kind comes last here.
     */
    public KindedContentWrapper(Object payload, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int kind = this.kind;
        Number n = (Number)changedArg;
        n.intValue();
        switch (kind) {
            case 0:
            {
                int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                Object baz = this.payload;
                // For kind 0 the payload must be a String, or the cast throws ClassCastException.
                CommentComponents.DisplayText((String)baz, modifier, composer, a, 0);
                return Unit.INSTANCE;
            }
            default:
            {
                int b = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                Object baz2 = this.payload;
                // Every kind other than 0 lands here, so kind 1 and kind 7 behave alike. The
                // trailing 0 is a fixed default word in both branches.
                SearchComposablesKt.PriceRangeSection((SearchConditionState)baz2, modifier, composer, b, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
