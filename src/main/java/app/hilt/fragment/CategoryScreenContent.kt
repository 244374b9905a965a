package app.hilt.fragment

import app.category.CategorySearchPanel
import app.filter.showSearchScreen
import app.itemdetail.Category
import runtime.Composer
import runtime.DisposableEffect
import runtime.DisposableEffectResult
import runtime.DisposableEffectScope
import runtime.MutableState
import saveable.rememberSaveable

class CategoryScreenContent(private val fragment: ChannelCallbacks) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Low two bits equal to 2 means inputs are unchanged; the body is then skipped if the
        // composer allows it.
        if (changed and 3 != 2 || !composer.isSkipping()) {
            val empty = Composer.Empty
            composer.startReplaceGroup(-1133341287)
            // The initializer is remembered once so rememberSaveable receives the same lambda on
            // every recomposition.
            var initialState = composer.rememberedValue()
            if (initialState == empty) {
                initialState = VisibleStateInitializer()
                composer.updateRememberedValue(initialState)
            }
            composer.endReplaceGroup()
            // Whether the category panel is shown; survives recreation
            val visibleState = rememberSaveable(
                arrayOf<Any>(), null, initialState as () -> Any?, composer, 3072, 6
            ) as MutableState<Boolean>

            composer.startReplaceGroup(-1133338715)
            // The callback is rebuilt whenever the fragment instance or state object changes, so
            // it never points at stale state.
            val effectChanged = composer.changedInstance(fragment) or composer.changed(visibleState)
            var effectCallback = composer.rememberedValue()
            if (effectChanged || effectCallback == empty) {
                effectCallback = DisposableEffectCallback(fragment, visibleState)
                composer.updateRememberedValue(effectCallback)
            }
            composer.endReplaceGroup()
            // Keyed on Unit, so the effect runs once per entry into composition and disposes on
            // leave, even if the callback is rebuilt.
            DisposableEffect(
                Unit,
                effectCallback as (DisposableEffectScope) -> DisposableEffectResult,
                composer
            )

            composer.startReplaceGroup(-1133329454)
            // The panel and its remembered lambdas live only inside this group, so they are
            // forgotten when the panel hides.
            if (visibleState.value) {
                composer.startReplaceGroup(-1133324821)
                val dismissChanged = composer.changed(visibleState)
                var onDismiss = composer.rememberedValue()
                if (dismissChanged || onDismiss == empty) {
                    onDismiss = DismissPanelAction(visibleState)
                    composer.updateRememberedValue(onDismiss)
                }
                composer.endReplaceGroup()

                val viewModel = fragment.viewModel
                composer.startReplaceGroup(-1133321699)
                val viewModelChanged = composer.changedInstance(viewModel)
                var onCategorySelected = composer.rememberedValue()
                if (viewModelChanged || onCategorySelected == empty) {
                    // The bound reference is rememberd per view-model instance, keeping the lambda
                    // stable across recompositions.
                    onCategorySelected = viewModel::onCategorySelected
                    composer.updateRememberedValue(onCategorySelected)
                }
                composer.endReplaceGroup()
                CategorySearchPanel(
                    onDismiss as () -> Unit,
                    onCategorySelected as (Category) -> Unit,
                    composer,
                    0
                )
            }
            composer.endReplaceGroup()
            // The search screen is always drawn, with the category panel composed before it when
            // visible.
            showSearchScreen(null, null, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
