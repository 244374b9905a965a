/*
 * Run as a Runnable, it pads the bottom of the content frame by the bottom navigation's current
 * height.
 */
package app.start

import jp.co.ixralia.fril.ui.start.MainActivity

class ContentPaddingTask(private val activity: MainActivity) : Runnable {
    override fun run() {
        val contentFrame = activity.binding.contentFrame
        val bottomNav = activity.binding.bottomNav
        contentFrame.setPadding(0, 0, 0, bottomNav.height)
    }
}
