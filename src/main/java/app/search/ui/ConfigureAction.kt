/*
 * When invoked, sends SectionAction.Configure for the stored type to onAction.
 */
package app.search.ui

class ConfigureAction(
    private val type: Int,
    private val onAction: (SectionAction) -> Unit
) : () -> Unit
{
    override fun invoke()
    {
        val action = SectionAction.Configure(type)
        onAction(action)
    }
}
