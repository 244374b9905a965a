package app.webview;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-runs ComposableHelpers.WebPageLayout with the captured arguments.
public final class ComposeWrapperC implements Function2 {
    public final WebViewState viewModel;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Modifier modifier;
    public final ComposableLambda modifierState;
    public final int flags;

    public ComposeWrapperC(WebViewState viewModel, Function0 onFirst, Function0 onSecond,
                           Modifier modifier, ComposableLambda modifierState, int flags) {
        this.viewModel = viewModel;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.modifier = modifier;
        this.modifierState = modifierState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flagsArg) {
        Composer cmp = (Composer) composer;
        ((Integer) flagsArg).intValue();
        // Setting bit 1 forces recomposition; the captured flags go through updateChangedFlags
        // before the restarted call.
        int flagsA = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ComposableLambda modifierStateA = modifierState;
        // Argument order must match WebPageLayout, with the composer and flags last; both Function0
        // callbacks share a type, so swapping them still compiles.
        ComposableHelpers.WebPageLayout(viewModel, onFirst, onSecond, modifier, (Function2) modifierStateA, cmp, flagsA);
        return Unit.INSTANCE;
    }
}
