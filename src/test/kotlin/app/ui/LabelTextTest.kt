/*
 * Composes LabelText in a ComponentActivity under a red LocalContentColor and reads its text back
 * from the Compose semantics tree.
 */
package app.ui

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.semanticsNodes
import testing.texts

@RunWith(RobolectricTestRunner::class)
class LabelTextTest {
    @Test
    fun showsTheLabelInsideItsContainer() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalContentColor provides Color.Red) {
                LabelText("出品する", TextStyle.Default)
            }
        }
        // Idling the main looper lets the composition run before the view tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The first child of the content view is the ComposeView added by setContent. Its own
        // first child implements RootForTest, which exposes semanticsOwner.
        val root = (content.getChildAt(0) as ComposeView).getChildAt(0) as RootForTest
        // The unmerged tree lists each node's own text, so exactly one entry shows that the label
        // is rendered once.
        assertEquals(listOf("出品する"), texts(semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode)))
    }
}
