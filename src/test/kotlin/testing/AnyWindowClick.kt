@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package testing

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Taps the control labelled [text] in any window (a Compose dialog is a window of its own). */
@Suppress("UNCHECKED_CAST")
fun clickInAnyWindow(text: String) {
    val global = WindowManagerGlobal.getInstance()
    val roots = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
    fun composeViews(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeViews(g.getChildAt(it)) } } ?: emptyList())
    fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
    roots.flatMap { composeViews(it) }.flatMap { nodes(it.apply { measureAndLayoutForTest() }.semanticsOwner.rootSemanticsNode) }.first { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in node.config
    }.config[SemanticsActions.OnClick].action!!.invoke()
}
