package app.category

import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import itemmodel.Category
import app.itemdetail.CategoryWithParents
import app.messaging.UiString
import ui.AlertDialogSurface

class SearchPanelContent(
        private val viewModel: SelectRootCategoryViewModel,
        private val onItemAction: (CategoryEvent2) -> Unit,
        private val modifier: Modifier
) : Function2<G0.k_2, Int, Unit> {

    /**
     * Hosts the root-category picker in a dialog, wiring lifecycle observation and event
     * collection before drawing the page.
     */
    override operator fun invoke(composer: G0.k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            // The lifecycle owner comes from the composition, so it can change between
            // recompositions.
            val lifecycleOwner: LifecycleOwner = composer.I(S2.a_2.a_5)
            composer.K(-606856873)
            // The observer effect is rebuilt only when the owner or view model changes, or nothing
            // is stored yet; otherwise the remembered one is reused.
            val observerKeysChanged = composer.k(lifecycleOwner) or composer.k(viewModel)
            var observeEffect = composer.f()
            // The sentinel comparison identifies the first composition, when no value has been
            // remembered.
            if (observerKeysChanged || observeEffect === G0.k_2.a_2.a) {
                observeEffect = LifecycleObserverEffect(lifecycleOwner, viewModel)
                composer.C(observeEffect)
            }
            composer.B()
            G0.U_2.a(viewModel, lifecycleOwner, observeEffect as LifecycleObserverEffect, composer)
            composer.K(-606849355)
            // Event collection also depends on onItemAction, so a new callback restarts collection
            // with it.
            val eventKeysChanged =
                    composer.k(viewModel) or composer.k(lifecycleOwner) or composer.J(onItemAction)
            var collectEvents = composer.f()
            if (eventKeysChanged || collectEvents === G0.k_2.a_2.a) {
                collectEvents = RootCategoryEventObserver(viewModel, lifecycleOwner, onItemAction, null)
                composer.C(collectEvents)
            }
            composer.B()
            G0.U_2.e(
                    viewModel,
                    lifecycleOwner,
                    onItemAction,
                    collectEvents as RootCategoryEventObserver,
                    composer
            )
            // Dialog width is 95 percent of the available space.
            AlertDialogSurface(
                    androidx.compose.foundation.layout.i_2.c(modifier, 0.95f),
                    null,
                    0L,
                    0L,
                    0.0f,
                    O0.b_2.b(1135690950, { contentComposer: G0.k_2, contentChanged: Int ->
                        if ((contentChanged and 3) == 2 && contentComposer.r()) {
                            contentComposer.w()
                        } else {
                            // Each handler below is remembered per view model, so CategoryPage
                            // receives the same function instance across recompositions and can
                            // skip redrawing.
                            val uiState = viewModel.uiState
                            contentComposer.K(1010350850)
                            val reloadChanged = contentComposer.k(viewModel)
                            var onReloadWhenError = contentComposer.f()
                            if (reloadChanged || onReloadWhenError === G0.k_2.a_2.a) {
                                onReloadWhenError = viewModel::onReloadWhenError
                                contentComposer.C(onReloadWhenError)
                            }
                            contentComposer.B()
                            contentComposer.K(1010353028)
                            val queryChanged = contentComposer.k(viewModel)
                            var onSearchQueryChange = contentComposer.f()
                            if (queryChanged || onSearchQueryChange === G0.k_2.a_2.a) {
                                onSearchQueryChange = viewModel::onSearchQueryChange
                                contentComposer.C(onSearchQueryChange)
                            }
                            contentComposer.B()
                            contentComposer.K(1010355268)
                            val rootClickChanged = contentComposer.k(viewModel)
                            var onRootCategoryClick = contentComposer.f()
                            if (rootClickChanged || onRootCategoryClick === G0.k_2.a_2.a) {
                                onRootCategoryClick = viewModel::onRootCategoryClick
                                contentComposer.C(onRootCategoryClick)
                            }
                            contentComposer.B()
                            contentComposer.K(1010357508)
                            val resultClickChanged = contentComposer.k(viewModel)
                            var onSearchResultClick = contentComposer.f()
                            if (resultClickChanged || onSearchResultClick === G0.k_2.a_2.a) {
                                onSearchResultClick = viewModel::onSearchResultClick
                                contentComposer.C(onSearchResultClick)
                            }
                            contentComposer.B()
                            contentComposer.K(1010359682)
                            val suggestionClickChanged = contentComposer.k(viewModel)
                            var onSuggestionClick = contentComposer.f()
                            if (suggestionClickChanged || onSuggestionClick === G0.k_2.a_2.a) {
                                onSuggestionClick = viewModel::onSuggestionClick
                                contentComposer.C(onSuggestionClick)
                            }
                            contentComposer.B()
                            contentComposer.K(1010361794)
                            val helpClickChanged = contentComposer.k(viewModel)
                            var onHelpFooterClick = contentComposer.f()
                            if (helpClickChanged || onHelpFooterClick === G0.k_2.a_2.a) {
                                // Builds the guide link from the current host environment's base
                                // URL when the lambda runs, not when it is remembered.
                                val helpFooterClick: () -> Unit = {
                                    // Opens the forbidden items section of the web guide
                                    viewModel.eventChannel.trySend(
                                            CategoryEvent2.WebLinkClicked(
                                                    UiString.StringRes(2131952128),
                                                    viewModel.serverEnvRepository.get().hostEnv.baseUrl +
                                                            "/guide/manners#forbidden_items"
                                            )
                                    )
                                }
                                onHelpFooterClick = helpFooterClick
                                contentComposer.C(onHelpFooterClick)
                            }
                            contentComposer.B()
                            // Casts are needed because remembered values come back untyped from
                            // the composer.
                            CategoryPage(
                                    uiState,
                                    onReloadWhenError as () -> Unit,
                                    onSearchQueryChange as (String) -> Unit,
                                    onRootCategoryClick as (Category) -> Unit,
                                    onSearchResultClick as (CategoryWithParents) -> Unit,
                                    onSuggestionClick as (CategoryWithParents) -> Unit,
                                    onHelpFooterClick as () -> Unit,
                                    null,
                                    null,
                                    contentComposer,
                                    0
                            )
                        }
                    }, composer),
                    composer,
                    196608
            )
        }
    }
}
