/*
 * Wraps an int position into a ThumbnailClick action for onEvent.
 */
package app.exhibit

internal class IntEventAdapter(private val onEvent: (ScreenAction) -> Unit) :
    Function1<Int, Unit> {
    override fun invoke(event: Int) {
        onEvent(ScreenAction.ThumbnailClick(pos = event))
    }
}
