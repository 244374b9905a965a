/*
 * Suspend-callable wrapper that sends BannerEvent.OnDismiss to the given onEvent callback.
 */
package app.feed6

class DismissEventSender(private val onEvent: (BannerEvent) -> Unit) {
  suspend operator fun invoke() {
    onEvent(BannerEvent.OnDismiss)
  }
}
