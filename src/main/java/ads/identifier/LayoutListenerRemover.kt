package ads.identifier

import android.view.ViewTreeObserver

/** Run when watchLayout's channel closes: takes the layout listener off the host's content view. */
class LayoutListenerRemover(
    private val host: ContentViewInfo,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener,
) : () -> Unit {
    override fun invoke() {
        host.contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
    }
}
