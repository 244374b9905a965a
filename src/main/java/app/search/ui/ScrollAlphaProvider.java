/*
 * Returns a Float alpha of 1.0 only while the view model's dirty flag is true, no sheet is showing
 * and the pager is not at its end; in every other case it returns 0.0.
 */
package app.search.ui;

import kotlin.jvm.functions.Function0;
import paging.BrandList;

public final class ScrollAlphaProvider implements Function0 {
    public final SearchFilterStore viewModel;
    public final BrandList scrollState;

    public ScrollAlphaProvider(SearchFilterStore viewModel, BrandList scrollState) {
        this.viewModel = viewModel;
        this.scrollState = scrollState;
    }

    @Override
    public Object invoke() {
        float invoke;
        SearchFilterStore viewModel = this.viewModel;
        // The && chain stops at the first false test, so isShowingSheet and isAtEnd are not called
        // when dirty is false.
        if (((Boolean) viewModel.dirty.getValue()).booleanValue() && !viewModel.isShowingSheet() && !this.scrollState.pager.isAtEnd()) {
            invoke = 1.0f;
        } else {
            invoke = 0.0f;
        }
        return Float.valueOf(invoke);
    }
}
