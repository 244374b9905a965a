/*
 * Function object mapping a config entry to its content type's string.
 */
package app.contentnegotiation

internal class ToStringLambda : (RemoteProxy.Config.Entry) -> String {

    override fun invoke(event: RemoteProxy.Config.Entry): String {
        return event.contentType.toString()
    }

}
