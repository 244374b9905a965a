/*
 * Composes the search results screen as a Box. SearchResultsScaffold fills the Box, and a Column
 * anchored to its bottom holds the notice bar and a load-more button. One scroll behavior and one
 * lazy list state are created here and shared by the scaffold's header state and the body content,
 * so both follow the same scrolling. The button's offset comes from an Animatable that a
 * LaunchedEffect moves toward the value given by TargetOffsetProvider; AnimatedOffsetLayout
 * receives that Animatable for the button's layout. Nodes are opened and closed by hand, so each
 * startReusableNode needs a matching endNode in reverse order.
 */
package app.search.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.listing4.ListingFilter
import app.navigation.Navigator
import app.search.model.ResultItem
import app.search.model.SearchResponse
import app.sort.SearchSortOption
import app.theme.AppColors
import app.ui.components.NoticeBar
import app.ui.components.rememberScrollBehaviorState
import kotlinx.coroutines.CoroutineScope

class SearchResultsContent(
    val viewModel: SearchResultsState,
    val uiState: SearchUiState,
    val onBack: () -> Unit,
    val onTabSelected: (SearchSortOption) -> Unit,
    val onRetry: () -> Unit,
    val onDismiss: () -> Unit,
    val onItemClick: (ItemAction) -> Unit,
    val onToggle: (Boolean) -> Unit,
    val onFilterChange: (ListingFilter) -> Unit,
    val onSearchSubmit: (SearchResponse.Banner) -> Unit,
    val onKeywordClick: (String, Int) -> Unit,
    val onClearAll: () -> Unit,
    val onOptionChange: (Int, ResultItem) -> Unit,
    val onCategoryToggle: (Int, ResultItem, Boolean) -> Unit,
    val onApply: () -> Unit,
    val onReset: () -> Unit,
    val navigator: Navigator,
    val onLoadMore: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the change mask allows it and the composer is skipping, the whole screen keeps its
        // previous composition and none of the remembered values below are read or rebuilt.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // Outer Box
            val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxModifier = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            // Emitting a layout node needs an Applier; otherwise invalidApplier is called before
            // any node is created.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only while this group is being inserted; on recomposition the
            // existing node is reused and only updated.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Updater.set writes the measure policy and composition locals to the node only when
            // they differ from the stored values, so an unchanged pass makes no node writes.
            Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(boxLocalMap, setLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is kept in a remembered slot and applied only on insert or
            // when it differs from the stored hash.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
            val boxScope = BoxScopeInstance
            // Both states are remembered across recompositions, so the header state, the scaffold
            // and the body all see the same instances.
            val scrollBehavior = rememberScrollBehaviorState(true, composer, 48, 1)
            val listState = rememberLazyListState(0, 0, composer, 0, 3)
            val backgroundColor: Long = AppColors.background(composer)
            // This replace group holds the derived header state in its own slot, apart from the
            // slots around it.
            composer.startReplaceGroup(-1418358665)
            val colorChanged = composer.changed(backgroundColor)
            var headerStateValue = composer.rememberedValue()
            val empty = Composer.Empty
            // The derived state is rebuilt only on first composition or when the background color
            // changes. Between rebuilds, derivedStateOf recomputes its value itself when a state
            // read by HeaderStateProducer changes.
            if (colorChanged || headerStateValue === empty) {
                headerStateValue = derivedStateOf(HeaderStateProducer(backgroundColor, listState, scrollBehavior))
                composer.updateRememberedValue(headerStateValue)
            }
            val headerState = headerStateValue as State<*>
            composer.endReplaceGroup()
            // The scaffold gets a reference to the state's value, not the value itself, so the
            // value is read where the reference is invoked and not in this function.
            val headerValue = StateValueReference(headerState, State::class.java, "value", "getValue()Ljava/lang/Object;", 0)
            // The body is a remembered, tracked composable lambda that gets the same listState and
            // scrollBehavior as the header, so the body and the header react to the same scroll.
            val content = rememberComposableLambda(
                -1910389413,
                true,
                SearchResultsBody(
                    viewModel,
                    onSearchSubmit,
                    onKeywordClick,
                    onClearAll,
                    onOptionChange,
                    onCategoryToggle,
                    onApply,
                    scrollBehavior,
                    onReset,
                    listState,
                    navigator,
                ),
                composer,
            )
            // The scaffold is emitted first inside the Box, so the bottom column emitted after it
            // is drawn above it.
            SearchResultsScaffold(
                viewModel,
                uiState,
                onBack,
                onTabSelected,
                onRetry,
                onDismiss,
                onItemClick,
                onToggle,
                onFilterChange,
                headerValue,
                null,
                scrollBehavior,
                content,
                composer,
                0,
                384,
                1024,
            )
            // Bottom Column
            val horizontalAlignment = Alignment.CenterHorizontally
            // Anchoring to the bottom start and filling the full width, combined with the centered
            // horizontal alignment, puts the notice bar and the button at the bottom center of the
            // screen.
            val columnModifier = with(boxScope) { modifier.align(Alignment.BottomStart) }.fillMaxWidth(1.0f)
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val materializedColumnModifier = composer.materializeModifier(columnModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // This node is created while the Box node is still open, so it becomes a child of the
            // Box.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocals)
            // As with the Box, the key hash is applied only on insert or when it changed.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedColumnModifier, setModifier)
            // With top arrangement, the notice bar sits above the load-more button in the column.
            NoticeBar(viewModel.notice, null, null, composer, 0, 6)
            composer.startReplaceGroup(928173003)
            // The offset provider is rebuilt only when the results state or the list state
            // instance changes, so it always reads from the current pair.
            val offsetSourceChanged = composer.changed(viewModel) or composer.changed(listState)
            var offsetSource = composer.rememberedValue()
            if (offsetSourceChanged || offsetSource === empty) {
                offsetSource = TargetOffsetProvider(viewModel, listState)
                composer.updateRememberedValue(offsetSource)
            }
            val targetOffset = offsetSource as () -> Float
            composer.endReplaceGroup()
            composer.startReplaceGroup(928182410)
            var animatableValue = composer.rememberedValue()
            // The Animatable is created only once, starting at the current target so nothing jumps
            // on first display. A new target does not recreate it; the effect below moves it. Its
            // visibility threshold is 0.01f.
            if (animatableValue === empty) {
                animatableValue = Animatable(targetOffset(), 0.01f)
                composer.updateRememberedValue(animatableValue)
            }
            val animatable = animatableValue as Animatable<Float, AnimationVector1D>
            composer.endReplaceGroup()
            composer.startReplaceGroup(928185184)
            // The effect block is rebuilt when the provider or the animatable instance changes.
            val effectChanged = composer.changed(targetOffset) or composer.changedInstance(animatable)
            var effectValue = composer.rememberedValue()
            if (effectChanged || effectValue === empty) {
                effectValue = OffsetAnimationEffect(targetOffset, animatable, null)
                composer.updateRememberedValue(effectValue)
            }
            val effect = effectValue as suspend CoroutineScope.() -> Unit
            composer.endReplaceGroup()
            // Keyed on targetOffset, so a new provider cancels the running coroutine and starts
            // the effect again.
            LaunchedEffect(targetOffset, effect, composer, 0)
            composer.startReplaceGroup(928196074)
            val layoutChanged = composer.changedInstance(animatable)
            var measureValue = composer.rememberedValue()
            // The layout block gets the animatable itself and not its current value, and it is
            // rebuilt only when the animatable instance changes.
            if (layoutChanged || measureValue === empty) {
                measureValue = AnimatedOffsetLayout(animatable)
                composer.updateRememberedValue(measureValue)
            }
            val measure = measureValue as MeasureScope.(Measurable, Constraints) -> MeasureResult
            composer.endReplaceGroup()
            // layout is applied before padding, so the measure block measures the button together
            // with its 16 dp bottom padding.
            val buttonModifier = modifier.layout(measure).padding(bottom = 16.dp)
            LoadMoreButton(onLoadMore, buttonModifier, composer, 0)
            // Closes the Column first and then the Box, the reverse of the two startReusableNode
            // calls.
            composer.endNode()
            composer.endNode()
        }
    }
}
