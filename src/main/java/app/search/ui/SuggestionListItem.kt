/*
 * Lazy-list item that shows a full-width, horizontally centered Column: a summary text drawn at
 * reduced content alpha, followed by related keywords when the results state has any. Keyword
 * clicks go to onSuggestionClick and the secondary action goes to onDismiss. The Column node is
 * emitted by hand, so it is opened before both children and closed after them.
 */
package app.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.common.TextResource

class SuggestionListItem(
    val viewModel: SearchResultsState,
    val summary: TextResource,
    val onSuggestionClick: (String, Int) -> Unit,
    val onDismiss: () -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // When the change mask allows it and the composer is skipping, the item keeps its previous
        // content and no node work is done.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val columnModifier = modifier.fillMaxWidth(1.0f)
            val horizontalAlignment = Alignment.CenterHorizontally
            // Top arrangement stacks the summary above the keywords, and both are centered
            // horizontally.
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(columnModifier)
            val constructor = ComposeUiNode.Constructor
            // Emitting the Column node needs an Applier; otherwise invalidApplier is called before
            // any node exists.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only on insert; on recomposition the existing Column node is
            // reused and only updated.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied only on insert or when it differs from the one remembered in
            // this slot.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            // The 0.54 alpha applies only inside SummaryTextContent; the keywords below sit
            // outside the provider and keep the surrounding alpha.
            CompositionLocalProvider(
                LocalContentAlpha provides 0.54f,
                rememberComposableLambda(1672726617, true, SummaryTextContent(summary), composer),
                composer,
                56,
            )
            val keywords: List<String>? = viewModel.getRelatedKeywords()
            // The replace group wraps the conditional call, so the composition slots after it stay
            // in the same place whether or not keywords are present.
            composer.startReplaceGroup(2008523767)
            if (keywords != null) {
                RelatedKeywords(keywords, onSuggestionClick, onDismiss, modifier, composer, 3072)
            }
            composer.endReplaceGroup()
            // Closes the Column node opened above, so the item leaves no node open.
            composer.endNode()
        }
    }
}
