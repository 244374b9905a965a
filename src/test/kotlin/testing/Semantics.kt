@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The Compose roots under [view] (a ComposeView holds its root as its child). */
fun composeRoots(view: View?): List<RootForTest> =
    (if (view is RootForTest) listOf(view) else emptyList()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

/** [node] and all its descendants. */
fun semanticsNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { semanticsNodes(it) }

/**
 * The merged semantics nodes of the first Compose root under [view]; none while it has none. Compose
 * measures a change that cannot resize its view in its draw pass, and Robolectric draws no window: the
 * tree is measured first, as the Compose test rule does.
 */
fun semanticsNodes(view: View?): List<SemanticsNode> =
    composeRoots(view).firstOrNull()?.apply { measureAndLayoutForTest() }?.semanticsOwner?.rootSemanticsNode?.let(::semanticsNodes).orEmpty()

/** The merged semantics nodes of every Compose root under [view] (dialogs and pop-ups have roots of their own), each measured first. */
fun allSemanticsNodes(view: View?): List<SemanticsNode> =
    composeRoots(view).flatMap { semanticsNodes(it.apply { measureAndLayoutForTest() }.semanticsOwner.rootSemanticsNode) }

/** The texts [node] shows. */
fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()

fun texts(nodes: List<SemanticsNode>): List<String> = nodes.flatMap(::texts)

/** Taps the first clickable node of [nodes] that [predicate] takes. */
fun clickNode(nodes: List<SemanticsNode>, predicate: (SemanticsNode) -> Boolean) =
    nodes.first { SemanticsActions.OnClick in it.config && predicate(it) }.config[SemanticsActions.OnClick].action!!.invoke()

/** Taps the first clickable node of [nodes] labelled [text]. */
fun clickText(nodes: List<SemanticsNode>, text: String) = clickNode(nodes) { text in texts(it) }

/** The first of [nodes] that shows [text], as a label or as a field's content. */
fun nodeShowing(nodes: List<SemanticsNode>, text: String): SemanticsNode? =
    nodes.firstOrNull { text in texts(it) || it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }
