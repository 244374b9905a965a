package app.hilt.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import app.category.CategorySearchPanel
import app.filter.showSearchScreen

class CategoryScreenContent(private val fragment: ChannelCallbacks) : @Composable () -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // Whether the category panel is shown; survives recreation
        val visibleState = rememberSaveable(init = FalseProvider() as () -> MutableState<Boolean>)
        // The callback is rebuilt whenever the fragment instance or state object changes, so
        // it never points at stale state.
        val effectCallback = remember(fragment, visibleState) { DisposableEffectCallback(fragment, visibleState) }
        // Keyed on Unit, so the effect runs once per entry into composition and disposes on
        // leave, even if the callback is rebuilt.
        DisposableEffect(Unit, effectCallback)
        // The panel and its remembered lambdas live only inside this branch, so they are
        // forgotten when the panel hides.
        if (visibleState.value) {
            val onDismiss = remember(visibleState) { SetFalseAction(visibleState) as () -> Unit }
            val viewModel = fragment.viewModel
            // The bound reference is remembered per view-model instance, keeping the lambda
            // stable across recompositions.
            val onCategorySelected = remember(viewModel) { viewModel::onCategorySelected }
            CategorySearchPanel(onDismiss, onCategorySelected)
        }
        // The search screen is always drawn, with the category panel composed before it when
        // visible.
        showSearchScreen()
    }
}
