/*
 * Forwards each string event to onEvent wrapped in a TermsOfUseLinkClick action.
 */
package app.exhibit

internal class StringEventAdapter(private val onEvent: (ScreenAction) -> Unit) : Function1<String, Unit> {
    override fun invoke(event: String): Unit {
        onEvent(ScreenAction.TermsOfUseLinkClick(text = event))
    }
}
