/*
 * Factory that creates a fresh SearchState on every call and captures no state.
 */
package app.search.ui;

import app.ui.compose2.SearchState;

import kotlin.jvm.functions.Function0;

public final class NewCacheLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new SearchState();
    }
}
