package testing

import android.view.View
import android.view.WindowManagerGlobal

/** Taps the control labelled [text] in any window (a Compose dialog is a window of its own). */
@Suppress("UNCHECKED_CAST")
fun clickInAnyWindow(text: String) {
    val global = WindowManagerGlobal.getInstance()
    val roots = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
    clickText(roots.flatMap { allSemanticsNodes(it) }, text)
}
