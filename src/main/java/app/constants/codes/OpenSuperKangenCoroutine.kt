/*
 * Builds the super kangen page and FAQ addresses from the current host environment, then sends an
 * open event.
 */
package app.constants.codes

internal suspend fun SellItemListViewModel.openSuperKangen() {
    val env = serverEnvRepository

    val e = SellItemListViewModel.UiEvent.OpenSuperKangen(
        url = "${env.value.hostEnv.webBaseUrl}/v2/super_kangen_rcash/",
        faqUrl = "${env.value.hostEnv.faqBaseUrl}/tag/super_kangen_rcash/",
    )
    events.send(e)
}
