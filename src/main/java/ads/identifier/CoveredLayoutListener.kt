package ads.identifier

import android.view.ViewTreeObserver

/**
 * Layout listener for watchLayout: on each layout pass it measures the visible frame of the host's
 * content view and sends true while the hidden part (e.g. a soft keyboard) is taller than
 * peekHeight, false otherwise; only changes are sent, host.covered holding the last value sent.
 */
class CoveredLayoutListener(
    private val host: ContentViewInfo,
    private val send: (Boolean) -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val view = host.contentView ?: return
        view.getWindowVisibleDisplayFrame(host.bounds)
        val hidden = view.rootView.height - host.bounds.height()
        val covered = hidden > host.peekHeight
        if (covered != host.covered) {
            host.covered = covered
            send(covered)
        }
    }
}
