/*
 * Composes a three-page PagerLayout that keeps one page beyond the visible bounds on each side. It
 * checks which pages are composed and in what order, then scrolls by part of a page and checks the
 * new positions. The helper left finds a page's x position in the semantics tree.
 */
package app.ui

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.semanticsNodes
import testing.texts

@RunWith(RobolectricTestRunner::class)
class PagerLayoutTest {
    /**
     * Depth-first search that returns positionInRoot.x of the first node whose Text contains
     * exactly the given string, searching children in order, or null if no node matches.
     */
    private fun left(node: SemanticsNode, text: String): Float? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node.positionInRoot.x
        else node.children.firstNotNullOfOrNull { left(it, text) }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun composesTheNeighbourPagesAroundTheFirstPageWrappingToTheLastAndMovesThemWithTheScroll() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var state: PagerState
        activity.setContent {
            state = rememberPagerState(pageCount = 3)
            // With page 0 current and one extra page on each side, the left neighbour wraps to
            // page 2, so the semantics order is 2, 0, 1.
            PagerLayout(state = state, beyondBoundsPageCount = 1) { page ->
                Box(Modifier.size(100.dp)) { Text("page $page") }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val root = (content.getChildAt(0) as ComposeView).getChildAt(0) as RootForTest
        assertEquals(
            listOf("page 2", "page 0", "page 1"),
            texts(semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode)),
        )
        val node = root.semanticsOwner.unmergedRootSemanticsNode
        // The page width is measured as the gap between pages 1 and 0 in pixels, so the check does
        // not depend on screen density.
        val width = left(node, "page 1")!! - left(node, "page 0")!!
        // If a page is 100 px wide, the delta is 30 px, and page 0 is expected at −30 within 1 px.
        state.dispatchRawDelta(width * 0.3f)
        // Publishes the state change so recomposition is scheduled. The looper then runs frames
        // for 100 ms, and measureAndLayoutForTest forces a layout so the positions read next are
        // current.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        root.measureAndLayoutForTest()
        // Dragged 30% of a page: every page sits 30% of a page further left.
        assertEquals(-width * 0.3f, left(root.semanticsOwner.unmergedRootSemanticsNode, "page 0")!!, 1f)
    }
}
